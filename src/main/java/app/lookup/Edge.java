/*
 * Links two nodes and adds itself to both nodes' edge lists at construction; detach takes it off
 * again.
 */
package app.lookup;

/**
 * A directed edge; making it adds it to the edges of both ends.
 */
public class Edge
{
	private final Node source;
	private final Node target;

	public Edge( Node source, Node target )
	{
		this.source = source;
		this.target = target;
		source.edges.add( this );
		// A self-loop is added to its node's list only once.
		if( target != source ) {
			target.edges.add( this );
		}
	}

	public Node source()
	{
		return source;
	}

	public Node target()
	{
		return target;
	}

	/**
	 * The other end as seen from node; for a self-loop the node itself.
	 */
	public Node opposite( Node node )
	{
		return node == source ? target : source;
	}

	/**
	 * Takes the edge off the edge lists of its ends.
	 */
	public void detach()
	{
		source.edges.remove( this );
		// For a self-loop this second remove finds nothing, because the first already took the
		// only entry.
		target.edges.remove( this );
	}
}
