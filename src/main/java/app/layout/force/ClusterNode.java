package app.layout.force;

import app.layout.grid.Camera;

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
     * The preceding gap is the left bound's width, and the following gap is the right bound's height. A
     * null bound counts as 0.
     */
    public double getPrecedingGap() {
        return leftBound == null ? 0 : leftBound.getWidth();
    }

    public double getFollowingGap() {
        return rightBound == null ? 0 : rightBound.getHeight();
    }

    public void attachBefore(final ForceNode nodeInfo) {
        // Only nodes passing unitFactorOf widen rightMax, by their upper value plus the preceding gap.
        // Every node is added to the list regardless.
        if (ForceLayout.unitFactorOf(nodeInfo)) {
            rightMax = Math.max(rightMax, nodeInfo.getUpper() + getPrecedingGap());
        }
        rightNodes.add(nodeInfo);
    }

    public void attachAfter(final ForceNode nodeInfo) {
        // Only nodes passing unitFactorOf lower maxLocation, by their lower value minus the
        // following gap. Every node is added to the list regardless.
        if (ForceLayout.unitFactorOf(nodeInfo)) {
            maxLocation = Math.min(maxLocation, nodeInfo.getLower() - getFollowingGap());
        }
        leftNodes.add(nodeInfo);
    }

    ClusterNode(final NodeState parent, final int level, final Camera leftBound, final Camera rightBound, final NestedMarker marker) {
        this(parent, level, leftBound, rightBound);
    }
}
