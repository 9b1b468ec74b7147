/*
 * Computes the spring pull on one node from each of its edges to a different node. It clears
 * force, sums into it and returns the same vector. An edge starts from its rest length and
 * edgeLengthMode. If the endpoints' getNext values differ, the length is scaled by springConstant
 * and nodeMode is used instead, and when either endpoint is fixed an ancestor edge is skipped.
 * Each force points toward the other node.
 */
package app.layout.force;

import app.lookup.Edge;
import app.lookup.EdgeCursor;
import app.lookup.Node;

final class SpringForceModel implements ForceFunction {
    /**
     * Chooses the formula: 1 is linear, 2 is quadratic, and any other value is a power. It is also
     * the exponent in the power case, and SpringLayoutSettings maps the neighbor order onto it.
     */
    private int edgeLengthMode = 1;
    /**
     * Replaces edgeLengthMode as the formula choice for edges whose endpoints have different
     * getNext values.
     */
    private int nodeMode = 1;
    /**
     * Scales the rest length only for those edges whose endpoints have different getNext values.
     */
    private double springConstant = 1.0d;

    public int getEdgeLengthMode() {
        return edgeLengthMode;
    }

    public void setEdgeLengthMode(int edgeLengthMode) {
        this.edgeLengthMode = edgeLengthMode;
    }

    public int getNodeMode() {
        return nodeMode;
    }

    public void setNodeMode(int nodeMode) {
        this.nodeMode = nodeMode;
    }

    public double getSpringConstant() {
        return springConstant;
    }

    public void setSpringConstant(double springConstant) {
        this.springConstant = springConstant;
    }

    public Vector3 apply(final ForceNode nodeInfo, final LayoutContext info, final MutableVector3 force) {
        final Node node = nodeInfo.getNode();
        final Vector3 source = nodeInfo.getPosition();
        final ForceNode sourceLevel = nodeInfo.getNext();

        // Clearing means the result holds only this node's spring sum, and whatever the caller had
        // in force is lost.
        force.clear();

        final EdgeCursor iter = node.edges();

        while (iter.hasNext()) {
            final Edge edge = iter.current();
            final Node otherNode = edge.opposite(node);

            // Self-loops are skipped because their offset is zero.
            if (otherNode != node) {
                final ForceGraph graphInfo = info.getGraph();
                final ForceNode otherNodeInfo = graphInfo.getNodeInfo(otherNode);
                double springLength = graphInfo.getEdgeInfo(edge).getRestLength();
                int mode = edgeLengthMode;

                final ForceNode otherSourceLevel = otherNodeInfo.getNext();
                ForceNode level = sourceLevel;
                ForceNode otherLevel = otherSourceLevel;

                // The loop body runs once. break search skips the edge with no force, and the
                // plain break at the end leaves after the force is added.
                search:
                while (true) {
                    if (level != otherLevel) {
                        springLength *= springConstant;

                        mode = nodeMode;

                        // with a fixed node, an edge between a node and one of its ancestors gets no force
                        if (nodeInfo.isFixed() || otherNodeInfo.isFixed()) {
                            for (ForceNode next = otherNodeInfo.getNext(); next != null; next = next.getNext()) {
                                level = next;
                                otherLevel = nodeInfo;

                                if (LayoutSettings.debugEnabled)
                                    continue search;

                                if (level == otherLevel)
                                    break search;
                            }
                            for (ForceNode next = sourceLevel; next != null; next = next.getNext()) {
                                level = next;
                                otherLevel = otherNodeInfo;

                                if (LayoutSettings.debugEnabled)
                                    continue search;

                                if (level == otherLevel)
                                    break search;
                            }
                        }
                    }

                    final Vector3 otherCenter = otherNodeInfo.getPosition();

                    double dx = otherCenter.getX() - source.getX();
                    double dy = otherCenter.getY() - source.getY();
                    double dz = otherCenter.getZ() - source.getZ();
                    final double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);

                    // Nearly coincident endpoints add nothing, which avoids dividing by a tiny
                    // distance.
                    if (distance < EPSILON) {
                        break;
                    }

                    // A zero length, whether from the edge or from a zero springConstant, becomes
                    // EPSILON so the divisions stay finite.
                    if (springLength == 0d) {
                        springLength = EPSILON;
                    }

                    double springForceFactor;

                    // With distance 10 and length 5, mode 1 gives factor 0.2 and a pull of 2, and
                    // mode 2 gives factor 0.4 and a pull of 4. The power case gives a pull of
                    // (distance / length) raised to edgeLengthMode.
                    switch (mode) {
                        case 1:
                            springForceFactor = 1 / springLength;

                            if (!LayoutSettings.debugEnabled)
                                break;
                        case 2:
                            springForceFactor = distance / (springLength * springLength);

                            if (!LayoutSettings.debugEnabled)
                                break;
                        default:
                            springForceFactor = MathUtil.power(distance / springLength, edgeLengthMode) / distance;
                    }

                    force.add(dx * springForceFactor, dy * springForceFactor, dz * springForceFactor);

                    break;
                }
            }

            // The cursor moves on only after current has been read.
            iter.next();
            if (LayoutSettings.debugEnabled)
                break;
        }

        return force;
    }
}
