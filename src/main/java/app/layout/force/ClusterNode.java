package app.layout.force;

import app.layout.view.Camera;

final class ClusterNode extends NodeGroup {
    private final Camera leftBound;
    private final Camera rightBound;

    /**
     * Reached through the NestedMarker overload.
     */
    private ClusterNode(final NodeState parent, final int level, final Camera leftBound, final Camera rightBound) {
        super(parent, level);

        this.leftBound = leftBound;
        this.rightBound = rightBound;
    }

    public double getPosition() {
        return position.getValue();
    }

    public void setPosition(final double position) {
        this.position.setValue(position);
    }

    /**
     * The left size is the left bound's width, and the right size is the right bound's height. A
     * null bound counts as 0.
     */
    public double getLeftSize() {
        return leftBound == null ? 0 : leftBound.getWidth();
    }

    public double getRightSize() {
        return rightBound == null ? 0 : rightBound.getHeight();
    }

    public void addRightNode(final ForceNode nodeInfo) {
        // Only nodes passing unitFactorOf widen rightMax, by their upper value plus the left size.
        // Every node is added to the list regardless.
        if (NodeRules.unitFactorOf(nodeInfo)) {
            rightMax = Math.max(rightMax, nodeInfo.getUpper() + getLeftSize());
        }
        rightNodes.add(nodeInfo);
    }

    public void addLeftNode(final ForceNode nodeInfo) {
        // Only nodes passing unitFactorOf lower leftMin, by their lower value minus the right
        // size. Every node is added to the list regardless.
        if (NodeRules.unitFactorOf(nodeInfo)) {
            leftMin = Math.min(leftMin, nodeInfo.getLower() - getRightSize());
        }
        leftNodes.add(nodeInfo);
    }

    ClusterNode(final NodeState parent, final int level, final Camera leftBound, final Camera rightBound, final NestedMarker marker) {
        this(parent, level, leftBound, rightBound);
    }
}
