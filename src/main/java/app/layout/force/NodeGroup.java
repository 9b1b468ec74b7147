/*
 * Base of the grid borders that GridForce reads. Subclasses fill the preceding and following lists
 * and narrow minLocation and maxLocation as nodes are attached. Reading or writing the location
 * goes straight to the border node's own state.
 */
package app.layout.force;

import app.lookup.ItemList;

/**
 * A grid border during a run: the border node's state, the border's index, and the nodes it lies
 * between. A node attached before the border (its right or bottom border) is a preceding node, one
 * attached after it a following node. Fixed preceding nodes raise minLocation, the least location
 * the border may take; fixed following nodes lower maxLocation, the largest. The location is the
 * border node's x for a column border and its y for a row border.
 */
abstract class NodeGroup
{
	final NodeState state;
	/**
	 * position reads the enclosing group's state, so setLocation moves the border node itself.
	 */
	final Coordinate position = new Coordinate();
	final ItemList<ForceNode> precedingNodes = new ItemList<>();
	final ItemList<ForceNode> followingNodes = new ItemList<>();
	/**
	 * Both limits start unbounded, so in GridForce a border with no fixed nodes attached is held
	 * only by its neighbours, its lanes and its attached nodes' boxes.
	 */
	double minLocation = Double.NEGATIVE_INFINITY;
	double maxLocation = Double.POSITIVE_INFINITY;
	private final int index;

	NodeGroup( NodeState state, int index )
	{
		this.state = state;
		this.index = index;
	}

	public int getIndex() {
		return index;
	}

	public double getLocation() {
		return position.getValue();
	}

	public void setLocation( double location ) {
		position.setValue( location );
	}

	public ItemList<ForceNode> getPrecedingNodes() {
		return precedingNodes;
	}

	public ItemList<ForceNode> getFollowingNodes() {
		return followingNodes;
	}

	/**
	 * The size of the lane before the border.
	 */
	public abstract double getPrecedingGap();

	/**
	 * The size of the lane after the border.
	 */
	public abstract double getFollowingGap();

	public abstract void attachBefore( ForceNode node );

	public abstract void attachAfter( ForceNode node );

	/**
	 * The border node's coordinate across the border.
	 */
	final class Coordinate
	{
		double getValue() {
			// A node marked as a row border uses y; any other node uses x.
			return state.isRowBorder() ? state.getY() : state.getX();
		}

		void setValue( double value )
		{
			if( state.isRowBorder() ) {
				state.setY( value );
			} else {
				state.setX( value );
			}
		}
	}
}
