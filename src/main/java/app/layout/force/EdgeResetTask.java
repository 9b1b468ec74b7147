/*
 * Runnable that GraphChangeListener schedules when an edge is removed. When it runs, it asks the
 * listener's graph to reset that edge.
 */
package app.layout.force;

import app.lookup.Edge;

class EdgeResetTask implements Runnable {
    private final Edge originalEdge;
    private final GraphChangeListener listener;

    EdgeResetTask(final GraphChangeListener listener, final Edge originalEdge) {
        this.listener = listener;
        this.originalEdge = originalEdge;
    }

    public void run() {
        listener.graphOf(listener).resetEdge(originalEdge);
    }
}
