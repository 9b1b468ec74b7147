/*
 * Turns graph events into tasks for the layouter. Node creations and changes schedule a
 * NodeRefreshTask, edge creations an EdgeRemovalTask, and edge removals an EdgeResetTask. The
 * tasks call back through graphOf and the handle methods. Those methods change the graph and then
 * raise the weights of nearby nodes in the layouter's weight map.
 */
package app.layout.force;

import app.layout.Graph;
import app.lookup.Edge;
import app.lookup.GraphEvent;
import app.lookup.GraphListener;
import app.lookup.Node;
import app.lookup.NodeCursor;

/**
 * Listens to graph changes and schedules matching tasks on the layouter.
 */
public class GraphChangeListener implements GraphListener {
    /**
     * Receives every scheduled task and supplies the node states and the weight map that
     * updateNeighbours writes.
     */
    Layouter layouter;
    private Graph graph;

    /**
     * Creates a new listener for the given layouter and graph; neither may be
     * <code>null</code>.
     */
    public GraphChangeListener(final Layouter layouter, final Graph graph) {
        if (layouter == null) {
            throw new NullPointerException("layouter must not be null");
        }

        this.layouter = layouter;

        if (graph == null) {
            throw new NullPointerException("graph must not be null");
        }

        this.graph = graph;
    }

    /**
     * Callback method that handles graph changes by scheduling tasks on the
     * layouter.
     *
     * @param event graph event for change that has occured on the graph
     */
    public void onGraphEvent(final GraphEvent event) {
        if (event.getType() == GraphEvent.NODE_CREATED
                ||
                event.getType() == 6) {

            handleNodeAdded((Node) event.getSubject());
        }

        if (event.getType() == GraphEvent.EDGE_REMOVED
                ||
                event.getType() == 7) {

            handleEdgeRemoved((Edge) event.getSubject());
        }

        if (event.getType() == GraphEvent.NODE_CHANGED) {
            handleNodeChanged((Node) event.getSubject());
        }

        if (event.getType() == GraphEvent.EDGE_CREATED) {
            handleEdgeAdded((Edge) event.getSubject());
        }
    }

    protected void handleEdgeAdded(final Edge edge) {
        layouter.execute(new EdgeRemovalTask(this, edge));
    }

    protected void handleEdgeReplaced(final Edge originalEdge, final Edge newEdge) {
        // The original edge leaves the graph first, and then the neighbours of both endpoints of
        // the new edge get their weights raised.
        graph.removeEdge(originalEdge);

        updateNeighbours(newEdge.source());
        updateNeighbours(newEdge.target());
    }

    protected void handleNodeChanged(final Node node) {
        layouter.execute(new NodeRefreshTask(this, node));
    }

    protected void handleNodeMoved(final Node oldNode, final Node replacedNode) {
        // The old node is removed, and only the replacement node's neighbours get their weights
        // raised.
        graph.removeNode(oldNode);

        updateNeighbours(replacedNode);
    }

    protected void handleEdgeRemoved(final Edge edge) {
        layouter.execute(new EdgeResetTask(this, edge));
    }

    protected void handleNodeAdded(final Node node) {
        layouter.execute(new NodeRefreshTask(this, node));
    }

    /**
     * Each neighbour's weight becomes its node-state weight plus 0.5, capped at 1, and a neighbour
     * without node state counts as 0 and gets 0.5. For weight 0.3 the stored value is 0.8; for 0.7
     * it is 1.0. The result goes into the layouter's weight map, not back into the node state.
     */
    protected void updateNeighbours(final Node newEdgeNode) {
        final NodeCursor iter = newEdgeNode.getNeighbours();

        while (iter.hasNext()) {
            Node node = iter.current();

            double weight = 0;
            ForceNode nodeInfo = layouter.getNodeState(node);

            if (nodeInfo != null) {
                weight = nodeInfo.getWeight();
            }

            layouter.getNodeWeights().put(node, Math.min(1d, weight + 0.5d));

            // The cursor moves on only after current has been read.
            iter.next();
            if (LayoutSettings.debugEnabled)
                break;
        }
    }

    /**
     * Static accessor through which the tasks reach the graph of the listener they were given.
     */
    static Graph graphOf(final GraphChangeListener listener) {
        return listener.graph;
    }
}
