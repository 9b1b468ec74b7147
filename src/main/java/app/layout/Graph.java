/*
 * Keeps nodes and edges in creation order and tells registered listeners of each change
 * synchronously, in the order they were added. Every mutator changes the lists first and fires
 * afterwards, so a listener already sees the new state; removals fire only for elements the graph
 * actually held.
 */
package app.layout;

import app.lookup.Edge;
import app.lookup.EdgeCursor;
import app.lookup.GraphEvent;
import app.lookup.GraphListener;
import app.lookup.Node;
import app.lookup.NodeCursor;
import java.util.ArrayList;
import java.util.List;

/**
 * Nodes and the edges between them, in the order they were made.
 */
public class Graph
{
	private final List<Node> nodes = new ArrayList<>();
	private final List<Edge> edges = new ArrayList<>();

	public Node createNode()
	{
		Node node = new Node();
		nodes.add( node );
		fireGraphEvent( GraphEvent.NODE_CREATED, node );
		return node;
	}

	public Edge createEdge( Node source, Node target )
	{
		Edge edge = new Edge( source, target );
		edges.add( edge );
		fireGraphEvent( GraphEvent.EDGE_CREATED, edge );
		return edge;
	}

	public void removeEdge( Edge edge )
	{
		if( edges.remove( edge ) ) {
			edge.detach();
			fireGraphEvent( GraphEvent.EDGE_REMOVED, edge );
		}
	}

	/**
	 * Removes the node together with the edges at it.
	 */
	public void removeNode( Node node )
	{
		// Edges are removed before the node, so listeners get every EDGE_REMOVED of the node ahead
		// of its NODE_REMOVED.
		for( EdgeCursor ec = node.edges(); ec.hasNext(); ec.next() ) {
			removeEdge( ec.current() );
		}
		if( nodes.remove( node ) ) {
			fireGraphEvent( GraphEvent.NODE_REMOVED, node );
		}
	}

	public NodeCursor nodes()
	{
		return new NodeCursor( nodes );
	}

	public EdgeCursor edges()
	{
		return new EdgeCursor( edges );
	}

	public int getNodeCount()
	{
		return nodes.size();
	}

	private final List<GraphListener> listeners = new ArrayList<>();

	/**
	 * The listener is told of every later change: nodes and edges made or removed, and the ends
	 * of each edge reset.
	 */
	public void addGraphListener( GraphListener listener )
	{
		listeners.add( listener );
	}

	/**
	 * Builds one event per change and hands the same object to every listener.
	 */
	private void fireGraphEvent( int type, Object subject )
	{
		GraphEvent event = new GraphEvent( type, subject );
		for( GraphListener listener : listeners ) {
			listener.onGraphEvent( event );
		}
	}

	/**
	 * Another edge of the graph from the edge's source to its target (a copy of it), or null.
	 */
	public Edge findEdge( Edge edge )
	{
		for( EdgeCursor ec = edge.source().edges(); ec.hasNext(); ec.next() ) {
			Edge other = ec.current();
			// Only edges in the same direction count, and the edge itself is skipped; the first
			// match found at the source is returned.
			if( other != edge && other.source() == edge.source() && other.target() == edge.target() ) {
				return other;
			}
		}
		return null;
	}

	/**
	 * Whether removeEdge would take the edge out: the graph holds it.
	 */
	public boolean isRemovable( Edge edge )
	{
		return edges.contains( edge );
	}

	/**
	 * Tells the listeners that each end of the edge the graph still holds changed, so that what
	 * they keep of the ends is made afresh; used after the edge was removed.
	 */
	public void resetEdge( Edge edge )
	{
		// An end already removed from the graph gets no event.
		if( nodes.contains( edge.source() ) ) {
			fireGraphEvent( GraphEvent.NODE_CHANGED, edge.source() );
		}
		// For a self-loop both ends are one node, which is told only once.
		if( edge.target() != edge.source() && nodes.contains( edge.target() ) ) {
			fireGraphEvent( GraphEvent.NODE_CHANGED, edge.target() );
		}
	}
}
