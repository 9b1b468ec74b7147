/*
 * Gives NodeGroup its column-border behaviour: the gaps come from the lanes on either side, and
 * attaching a fixed node narrows the x locations the border may take.
 */
package app.layout.force;

import app.layout.grid.Lane;

/**
 * A column border: the border between two lanes, either of which is null at the grid's edge.
 */
final class GridNode extends NodeGroup
{
	private final Lane leftLane;
	private final Lane rightLane;

	GridNode( NodeState state, int index, Lane leftLane, Lane rightLane )
	{
		super( state, index );
		this.leftLane = leftLane;
		this.rightLane = rightLane;
	}

	public double getPrecedingGap() {
		return leftLane == null ? 0 : leftLane.getSize();
	}

	public double getFollowingGap() {
		return rightLane == null ? 0 : rightLane.getSize();
	}

	public void attachBefore( ForceNode node )
	{
		if( ForceLayout.isFixed( node ) ) {
			// A fixed node on the left puts the least location past its box plus the whole left
			// lane: x 100, radius 10 and a lane of size 30 give at least 140. Free nodes are only
			// recorded.
			minLocation = Math.max( minLocation, node.getX() + node.getRadius() + getPrecedingGap() );
		}
		precedingNodes.add( node );
	}

	public void attachAfter( ForceNode node )
	{
		if( ForceLayout.isFixed( node ) ) {
			maxLocation = Math.min( maxLocation, node.getX() - node.getRadius() - getFollowingGap() );
		}
		followingNodes.add( node );
	}
}
