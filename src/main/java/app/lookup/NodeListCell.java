/*
 * Position in a NodeList that reads the list each time it is used.
 */
package app.lookup;

/**
 * A position in a NodeList.
 */
public class NodeListCell
{
	private final NodeList list;
	private final int index;

	NodeListCell( NodeList list, int index )
	{
		this.list = list;
		this.index = index;
	}

	public Node getNode()
	{
		return list.get( index );
	}

	/**
	 * The following cell, or null at the end of the list.
	 */
	public NodeListCell getNext()
	{
		// Each step makes a new cell. The list is read at call time, so removing nodes mid-walk
		// shifts what later cells see.
		return index + 1 < list.size() ? new NodeListCell( list, index + 1 ) : null;
	}
}
