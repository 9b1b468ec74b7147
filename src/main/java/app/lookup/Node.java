/*
 * Graph node that keeps the edges touching it; Edge fills and empties that list.
 */
package app.lookup;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * A graph node; it knows the edges that touch it.
 */
public class Node
{
	final List<Edge> edges = new ArrayList<>();

	/**
	 * The edges at this node; a self-loop is listed once.
	 */
	public EdgeCursor edges()
	{
		return new EdgeCursor( edges );
	}

	/**
	 * The nodes at the other ends of this node's edges, each once.
	 */
	public NodeCursor getNeighbours()
	{
		// The set drops duplicate neighbours from parallel edges and keeps first-seen order; a
		// self-loop makes the node its own neighbour.
		Set<Node> neighbours = new LinkedHashSet<>();
		for( Edge edge : edges ) {
			neighbours.add( edge.opposite( this ) );
		}
		return new NodeCursor( neighbours );
	}
}
