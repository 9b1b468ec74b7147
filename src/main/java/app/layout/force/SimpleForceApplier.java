/*
 * Applier that builds a RegionGroup from the context's graph and finds the region at the node's X
 * and Y. It applies one force per other member of that region, then one aggregate force from every
 * other region in the grid.
 */
package app.layout.force;

import app.layout.engine.force.grid.Region;
import app.layout.engine.force.grid.RegionGroup;

class SimpleForceApplier extends AbstractForceApplier {
    private final ForceModel forceModel;

    private SimpleForceApplier(final ForceModel forceModel) {
        super(forceModel, null);
        this.forceModel = forceModel;
    }

    protected void applyForcesInternal(final ForceNode nodeInfo, final LayoutContext info, final MutableVector3 forces) {
        final Vector3 center = nodeInfo.getPosition();
        // The group is built again on every call from the current graph.
        final RegionGroup grid = ValueWrapper.buildGroup(info.getGraph());
        final Region entry = grid.getRegionAt(center.getX(), center.getY());

        applyForces(nodeInfo, forces, entry, center);
        applyGridForces(nodeInfo, forces, grid, entry, center);
    }

    SimpleForceApplier(final ForceModel forceModel, final ConstructorMarker marker) {
        this(forceModel);
    }
}
