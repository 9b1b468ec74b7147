/*
 * Runnable that GraphChangeListener schedules when an edge is created. It finds the graph's
 * matching edge and, if one exists and is removable, has the listener remove it and raise the
 * weights around the new edge's endpoints.
 */
package app.layout.force;

import app.lookup.Edge;

class EdgeRemovalTask implements Runnable {
    private final Edge edge;
    private final GraphChangeListener listener;

    EdgeRemovalTask(final GraphChangeListener listener, final Edge edge) {
        this.listener = listener;
        this.edge = edge;
    }

    public void run() {
        final Edge actualEdge = listener.graphOf(listener).findEdge(edge);

        if (actualEdge == null)
            return;

        if (!listener.graphOf(listener).isRemovable(actualEdge))
            return;

        listener.handleEdgeReplaced(actualEdge, edge);
    }
}
