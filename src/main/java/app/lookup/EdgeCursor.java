/*
 * Item cursor specialised to edges.
 */
package app.lookup;

import java.util.Collection;

public class EdgeCursor extends ItemCursor<Edge>
{
	public EdgeCursor( Collection<Edge> edges )
	{
		super( edges );
	}
}
