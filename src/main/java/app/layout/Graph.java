package app.layout;

import app.lookup.Edge;
import app.lookup.EdgeCursor;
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
		return node;
	}

	public Edge createEdge( Node source, Node target )
	{
		Edge edge = new Edge( source, target );
		edges.add( edge );
		return edge;
	}

	public void removeEdge( Edge edge )
	{
		if( edges.remove( edge ) ) {
			edge.detach();
		}
	}

	/**
	 * Removes the node together with the edges at it.
	 */
	public void removeNode( Node node )
	{
		for( EdgeCursor ec = node.edges(); ec.hasNext(); ec.next() ) {
			removeEdge( ec.current() );
		}
		nodes.remove( node );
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
}
