package app.layout.force;

import app.layout.grid.Lane;

/**
 * A column border: the border between two lanes, either of which is null at the grid's edge.
 */
final class GridNode extends NodeGroup
{
	private final Lane leftLane;
	private final Lane rightLane;

	GridNode( NodeState parent, int index, Lane leftLane, Lane rightLane )
	{
		super( parent, index );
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
		if( ForceLayout.unitFactorOf( node ) ) {
			rightMax = Math.max( rightMax, node.getX() + node.getRadius() + getPrecedingGap() );
		}
		rightNodes.add( node );
	}

	public void attachAfter( ForceNode node )
	{
		if( ForceLayout.unitFactorOf( node ) ) {
			maxLocation = Math.min( maxLocation, node.getX() - node.getRadius() - getFollowingGap() );
		}
		leftNodes.add( node );
	}
}
