/*
 * Gives the grid code a NodeMeasure: a node measures as the Z coordinate of its force state in the
 * run, or 0 when the run holds no state for it.
 */
package app.layout.force;

import app.layout.engine.force.grid.NodeMeasure;
import app.lookup.Node;

class GraphInfoAdapter implements NodeMeasure {
    private final CacheHolder cacheHolder;
    private final LayoutRun graphInformation;

    GraphInfoAdapter(final CacheHolder cacheHolder, final LayoutRun graphInformation) {
        this.cacheHolder = cacheHolder;
        this.graphInformation = graphInformation;
    }

    public double measure(final Node node) {
        ForceNode nodeInfo = graphInformation.getNodeState(node);

        if (nodeInfo == null)
            return 0d;

        return nodeInfo.getZ();
    }
}
