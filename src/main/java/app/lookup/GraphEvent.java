/*
 * Immutable change event that pairs an int type code with the affected node or edge.
 */
package app.lookup;

/**
 * Tells a graph's listeners of a change: its type and the node or edge it concerns.
 */
public class GraphEvent
{
	/**
	 * Listeners tell changes apart by comparing getType with these constants.
	 */
	public static final int NODE_CREATED = 0;
	public static final int EDGE_REMOVED = 1;
	public static final int NODE_REMOVED = 2;
	public static final int NODE_CHANGED = 3;
	public static final int EDGE_CREATED = 5;

	private final int type;
	private final Object subject;

	public GraphEvent( int type, Object subject )
	{
		this.type = type;
		this.subject = subject;
	}

	public int getType()
	{
		return type;
	}

	/**
	 * The node or edge the change concerns.
	 */
	public Object getSubject()
	{
		return subject;
	}
}
