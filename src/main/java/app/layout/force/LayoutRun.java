/*
 * Keeps the per-run state that Layouter builds on. init rebuilds a NodeState for every graph node
 * from its centre and size. Edges get an EdgeState only when asked for. updateOffset recomputes
 * the mean centre that settings pull toward, and refresh can be called during a run to resize a
 * node without losing its position.
 */
package app.layout.force;

import app.layout.LayoutGraph;
import app.lookup.Edge;
import app.lookup.Node;
import app.lookup.NodeCursor;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The state of a layout run on a graph: a NodeState per node, an EdgeState per edge, and the
 * offset, the mean of the node centres.
 */
public class LayoutRun
{
	private final LayoutGraph graph;
	/**
	 * Insertion order follows the graph's node order at init, so the offset is summed in a stable
	 * order.
	 */
	private final Map<Node, NodeState> nodeStates = new LinkedHashMap<>();
	private final Map<Edge, EdgeState> edgeStates = new HashMap<>();
	private double offsetX;
	private double offsetY;

	LayoutRun( LayoutGraph graph )
	{
		this.graph = graph;
	}

	/**
	 * Makes fresh states from the graph's current centres and sizes.
	 */
	void init()
	{
		// Clearing first means a second init drops every position and inertia the last run left.
		nodeStates.clear();
		edgeStates.clear();
		for( NodeCursor nc = graph.nodes(); nc.hasNext(); nc.next() ) {
			refresh( nc.current() );
		}
		updateOffset();
	}

	void updateOffset()
	{
		double x = 0d;
		double y = 0d;
		for( NodeState state : nodeStates.values() ) {
			x += state.getX();
			y += state.getY();
		}
		// An empty run divides by 1 and gets offset (0, 0) rather than dividing by zero.
		int count = Math.max( 1, nodeStates.size() );
		offsetX = x / count;
		offsetY = y / count;
	}

	public LayoutGraph getGraph() {
		return graph;
	}

	public NodeState getNodeState( Node node ) {
		return nodeStates.get( node );
	}

	/**
	 * An edge gets its state when first asked for, so edges added during a run have one too.
	 */
	public EdgeState getEdgeState( Edge edge ) {
		return edgeStates.computeIfAbsent( edge, e -> new EdgeState() );
	}

	public double getOffsetX() {
		return offsetX;
	}

	public double getOffsetY() {
		return offsetY;
	}

	/**
	 * Gives the node's state its size in the graph; the rest of what the run knows of it stays. A
	 * node without a state gets one from its centre and size in the graph.
	 */
	public void refresh( Node node )
	{
		double w = graph.getWidth( node );
		double h = graph.getHeight( node );
		// Half the box diagonal, so the circle covers the whole box: a 6 by 8 box gives radius 5.
		double radius = Math.sqrt( w*w + h*h ) / 2d;
		NodeState state = nodeStates.get( node );
		if( state != null ) {
			state.setRadius( radius );
		} else {
			nodeStates.put( node, new NodeState( node, graph.getCenterX( node ), graph.getCenterY( node ), radius ) );
		}
	}
}
