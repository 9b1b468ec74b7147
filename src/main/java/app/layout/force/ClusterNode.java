package app.layout.force;

import app.layout.grid.Camera;

final class ClusterNode extends NodeGroup {
    private final Camera precedingRow;
    private final Camera followingRow;

    /**
     * Reached through the NestedMarker overload.
     */
    private ClusterNode(final NodeState state, final int index, final Camera precedingRow, final Camera followingRow) {
        super(state, index);

        this.precedingRow = precedingRow;
        this.followingRow = followingRow;
    }

    public double getPosition() {
        return position.getValue();
    }

    public void setPosition(final double position) {
        this.position.setValue(position);
    }

    /**
     * The preceding gap is the preceding row's width, and the following gap is the following row's
     * height. A null row counts as 0.
     */
    public double getPrecedingGap() {
        return precedingRow == null ? 0 : precedingRow.getWidth();
    }

    public double getFollowingGap() {
        return followingRow == null ? 0 : followingRow.getHeight();
    }

    public void attachBefore(final ForceNode nodeInfo) {
        // Only nodes passing isFixed raise minLocation, by their upper value plus the preceding gap.
        // Every node is added to the list regardless.
        if (ForceLayout.isFixed(nodeInfo)) {
            minLocation = Math.max(minLocation, nodeInfo.getUpper() + getPrecedingGap());
        }
        precedingNodes.add(nodeInfo);
    }

    public void attachAfter(final ForceNode nodeInfo) {
        // Only nodes passing isFixed lower maxLocation, by their lower value minus the
        // following gap. Every node is added to the list regardless.
        if (ForceLayout.isFixed(nodeInfo)) {
            maxLocation = Math.min(maxLocation, nodeInfo.getLower() - getFollowingGap());
        }
        followingNodes.add(nodeInfo);
    }

    ClusterNode(final NodeState state, final int index, final Camera precedingRow, final Camera followingRow, final NestedMarker marker) {
        this(state, index, precedingRow, followingRow);
    }
}
