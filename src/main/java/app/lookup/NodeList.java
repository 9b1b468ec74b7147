/*
 * ArrayList of nodes that can be walked by cursor or by linked cells.
 */
package app.lookup;

import java.util.ArrayList;

/**
 * A list of nodes that can also be walked cell by cell, from getHead along getNext.
 */
public class NodeList extends ArrayList<Node>
{
	public NodeList()
	{
	}

	public NodeList( NodeCursor nodes )
	{
		// Walks the given cursor to its end, so that cursor is used up afterwards.
		for( ; nodes.hasNext(); nodes.next() ) {
			add( nodes.current() );
		}
	}

	/**
	 * A cursor over the nodes as they are now.
	 */
	public NodeCursor getNodes()
	{
		return new NodeCursor( this );
	}

	/**
	 * The first cell, or null when the list is empty.
	 */
	public NodeListCell getHead()
	{
		return isEmpty() ? null : new NodeListCell( this, 0 );
	}
}
