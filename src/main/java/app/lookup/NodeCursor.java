/*
 * Item cursor specialised to nodes.
 */
package app.lookup;

import java.util.Collection;

public class NodeCursor extends ItemCursor<Node>
{
	public NodeCursor( Collection<Node> nodes )
	{
		super( nodes );
	}
}
