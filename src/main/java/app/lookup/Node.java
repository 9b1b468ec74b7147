package app.lookup;

import java.util.ArrayList;
import java.util.List;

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
}
