/*
 * Wraps a node list and offers its size and a cursor over a snapshot of it.
 */
package app.lookup;

import java.util.List;

/**
 * A connected component of a graph: its nodes.
 */
public class Component2
{
	private final List<Node> nodes;

	public Component2( List<Node> nodes )
	{
		this.nodes = nodes;
	}

	public NodeCursor nodeCursor()
	{
		return new NodeCursor( nodes );
	}

	public int size()
	{
		return nodes.size();
	}
}
