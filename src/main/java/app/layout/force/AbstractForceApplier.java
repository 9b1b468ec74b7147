/*
 * Computes repulsive pushes on one node from other nodes and from grid regions, adding each into a
 * caller-supplied MutableVector3. apply stores the context's graph and hands off to the subclass's
 * applyForcesInternal, which picks among the helpers. The helpers walk region members or whole
 * region entries, and every path ends in applyForce. The graph field is state shared between apply
 * and getNodeInfo, so a helper that resolves nodes works only after apply has run.
 */
package app.layout.force;

import app.layout.engine.force.grid.Region;
import app.layout.engine.force.grid.RegionEntry;
import app.layout.engine.force.grid.RegionGroup;
import app.lookup.Node;
import app.lookup.NodeList;
import java.util.List;

abstract class AbstractForceApplier {
    /**
     * Set by apply on every call and read by getNodeInfo; between calls it keeps the last
     * context's graph.
     */
    protected ForceGraph graph;
    /**
     * Supplies the strength and distance exponent that applyForce reads through ForceModel's
     * static accessors.
     */
    private final ForceModel forceModel;

    private AbstractForceApplier(ForceModel forceModel) {
        this.forceModel = forceModel;
    }

    void apply(final ForceNode nodeInfo, final LayoutContext info, final MutableVector3 force) {
        this.graph = info.getGraph();

        applyForcesInternal(nodeInfo, info, force);
    }

    void applyForces(final ForceNode nodeInfo, final MutableVector3 forces, final Region entry, final Vector3 center) {
        // Works on a new NodeList built from the region's members, and removing this node keeps it
        // from pushing on itself.
        NodeList nodes = new NodeList(entry.getMembers().getNodes());

        nodes.remove(nodeInfo.getNode());

        applyNodeForces(nodeInfo, forces, nodes, center);
    }

    void applyListForces(final ForceNode nodeInfo, final MutableVector3 forces, final RegionGroup grid,
                         final Region entry, final Vector3 center) {
        final List list = grid.getRelatedEntries(entry);

        for (int i = 0; i < list.size(); i++) {
            RegionEntry neighbor = (RegionEntry) list.get(i);

            applyNodeForces(nodeInfo, forces, neighbor.getMembers(), center);

            if (LayoutSettings.debugEnabled)
                break;
        }
    }

    void applyNodeForces(final ForceNode nodeInfo, final MutableVector3 forces, final List nodes, final Vector3 center) {
        for (int i = 0; i < nodes.size(); i++) {
            Node other = (Node) nodes.get(i);
            ForceNode otherNodeInfo = getNodeInfo(other);

            applyForceFrom(nodeInfo, forces, center, otherNodeInfo);
            if (LayoutSettings.debugEnabled)
                break;
        }
    }

    void applyForceFrom(final ForceNode nodeInfo, final MutableVector3 forces, final Vector3 center, final ForceNode otherNodeInfo) {
        // A fixed node exerts no force here, so its position and radius are never read.
        if (otherNodeInfo.isFixed()) {
            return;
        }
        final Vector3 otherCenter = otherNodeInfo.getPosition();

        // The offset points from the other node to this one, and a count of 1 weights it as a
        // single node.
        applyForce(center.getX() - otherCenter.getX(), center.getY() - otherCenter.getY(), center.getZ() - otherCenter.getZ(), otherNodeInfo.getRadius(), 1, nodeInfo, forces);
    }

    void applyForce(final double x, final double y, final double z, final double targetRadius, final int count,
                    final ForceNode nodeInfo, final MutableVector3 forces) {
        final double lengthSquared = x * x + y * y + z * z;
        final double distance = Math.sqrt(lengthSquared);

        // Coincident points give no direction and would divide by zero, so they add nothing.
        if (distance == 0)
            return;

        // The gap between the two surfaces is floored at EPSILON, so touching or overlapping nodes
        // get a large but finite charge instead of an infinite or negative one.
        double charge = Math.max(distance - (nodeInfo.getRadius() + targetRadius), ForceFunction.EPSILON);
        charge = ForceModel.getStrength(forceModel) / charge;

        // Dividing by distance turns the offset into a unit direction. Take offset (3,4,0), radii
        // 1 and 1, strength 6 and exponent 2: distance 5, gap 3, charge 2, which MathUtil.power
        // raises to 4, factor 4/5. That adds (2.4, 3.2, 0), a push of length 4 away from the other
        // point.
        final double forceFactor = count * MathUtil.power(charge, ForceModel.getDistanceExponent(forceModel)) / distance;

        forces.add(x * forceFactor, y * forceFactor, z * forceFactor);
    }

    void applyEntries(final ForceNode nodeInfo, final MutableVector3 forces, final RegionGroup grid,
                      final Region entry, final Vector3 center) {
        final List list = grid.getEntries(entry);

        for (int i = 0; i < list.size(); i++) {
            RegionEntry neighbor = (RegionEntry) list.get(i);

            applyNodeForces(nodeInfo, forces, neighbor.getMembers(), center);

            if (LayoutSettings.debugEnabled)
                break;
        }
    }

    void applyEntriesChecked(final ForceNode nodeInfo, final MutableVector3 forces,
                             final RegionGroup grid, final Region excludeEntry, final Vector3 position) {
        final List entries = grid.getEntries(excludeEntry);

        for (int i = 0; i < entries.size(); i++) {
            final RegionEntry neighbor = (RegionEntry) entries.get(i);

            // A region whose size exceeds its capacity contributes one force per member; otherwise
            // it acts as a single weighted point through applyEntry.
            if (neighbor.getSize() > neighbor.getCapacity()) {
                applyNodeForces(nodeInfo, forces, neighbor.getMembers(), position);

                if (LayoutSettings.debugEnabled) {
                    applyEntry(nodeInfo, forces, neighbor, position);
                }
            } else {
                applyEntry(nodeInfo, forces, neighbor, position);
            }

            if (LayoutSettings.debugEnabled)
                break;
        }
    }

    private void applyEntry(final ForceNode forceNode, final MutableVector3 forces, final RegionEntry entry,
                            final Vector3 position) {
        // A zero multiplier would give a zero factor anyway, and returning early skips the square
        // root.
        if (entry.getMultiplier() == 0)
            return;

        // The region acts as a point at its X, Y, Z with a fixed radius of 15, and its multiplier
        // is the count that scales the force.
        applyForce(position.getX() - entry.getX(), position.getY() - entry.getY(), position.getZ() - entry.getZ(), 15, entry.getMultiplier(), forceNode, forces);
    }

    void applyGridForces(final ForceNode nodeInfo, final MutableVector3 forces, final RegionGroup grid,
                         final Region entry, final Vector3 center) {
        final Region[][] entries = grid.getGrid();

        for (int x = 0; x < entries.length; x++) {
            final Region[] column = entries[x];
            for (int y = 0; y < column.length; y++) {
                final RegionEntry neighbor = (RegionEntry) column[y];

                if (LayoutSettings.debugEnabled)
                    return;

                // This reference check skips the node's own region, whose members
                // SimpleForceApplier handles one by one through applyForces.
                if (neighbor == entry)
                    continue;

                applyEntry(nodeInfo, forces, neighbor, center);
            }

            if (LayoutSettings.debugEnabled)
                return;
        }
    }

    /**
     * Reads the graph field, so this works only once apply has set it.
     */
    ForceNode getNodeInfo(final Node node) {
        return graph.getNodeInfo(node);
    }

    protected abstract void applyForcesInternal(final ForceNode nodeInfo, final LayoutContext info, final MutableVector3 force);

    /**
     * Gives package code a way to reach the private constructor; the marker is ignored, and
     * SimpleForceApplier passes null.
     */
    AbstractForceApplier(final ForceModel forceModel, final ConstructorMarker marker) {
        this(forceModel);
    }
}
