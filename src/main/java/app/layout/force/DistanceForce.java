/*
 * Keeps grid borders and ordinary nodes apart, allowing for each node's radius and for the gap set
 * on the border's side. A row or column border sums a push from every node listed before it and
 * after it. An ordinary node sums pushes from the four borders of its own cell. Both paths use
 * computeForce and read borders and cells from the shared grid.
 */
package app.layout.force;

import app.lookup.ItemCursor;

final class DistanceForce implements ForceFunction
{
	private static final double zero = 0d;

	private final Grid grid;
	private int order;


	DistanceForce( Grid grid )
	{
		this.grid = grid;
		order = 3;
	}


	public int getOrder()
	{
		return order;
	}


	public void setOrder( int order )
	{
		this.order = order;
	}


	/**
	 * Measured from the node's edge rather than its centre: d is the radius, ext is the gap, and
	 * greater says that x2 should lie above x1. A position exactly on x2 counts as the wrong side,
	 * so h = 0 never reaches a division.
	 */
	private double computeForce(
		double x1, double x2, double d, double ext, boolean greater )
	{
		boolean excurse = LayoutSettings.debugEnabled;
		double dx = x1 - x2;

		// true if the position lies on the wrong side of the other one

		boolean wrongSide =
			( greater && dx >= zero ) || ( !greater && dx <= zero );

		double h = Math.abs( dx );

		if( wrongSide )
		{
			// On the wrong side the push points back: order 3, h = 5, d = 10 and ext = 5 give 20^3
			// = 8000.
			final double forceValue = MathUtil.power( h + d + ext, order );
			return greater ? -forceValue : forceValue;
		}
		else
		{
			// t is the free space left beyond the radius; it stays positive even when the radius
			// already overlaps x2.
			double t = Math.max( h - d, EPSILON );
			double forceValue;

			// Every case gives a magnitude of (ext/t)^order with the sign of dx; order 2, ext 10,
			// h 30 and d 10 give t = 20 and 0.25.
			switch( order )
			{
				case 1:
					forceValue = ext / ( t * h );

					if( excurse ) {
						forceValue = MathUtil.power( ext / t, order ) / h;
					}
					break;

				case 2:
					forceValue = ext*ext / ( t*t*h );

					if( excurse ) {
						forceValue = MathUtil.power( ext / t, order ) / h;
					}
					break;

				default:
					forceValue =
						MathUtil.power( ext / t, order ) / h;
			}

			return dx * forceValue;
		}
	}


	public Vector3 apply(
		final ForceNode node, final LayoutContext ctx,
		final MutableVector3 result )
	{
		boolean excurse = LayoutSettings.debugEnabled;

		// Group nodes, and runs without a partition grid, get result back unchanged.
		if( Grid.getPartitionGrid( grid ) == null || node.isGroupNode() ) {
			return result;
		}

		double resultX = 0d;
		double resultY = 0d;
		double resultZ = 0d;

		final double x = node.getX();
		final double y = node.getY();

		if( node.isRowBorder() )
		{
			// a row border is pushed away by the nodes of the rows on both sides

			final ClusterNode c = grid.getCell( node ).getTopBorder();
			double force = 0d;
			// Nodes before the border use its preceding gap. greater is false because the border's
			// coordinate should exceed theirs.
			double scale = c.getPrecedingGap() + 0d;

			// nodes before the border

			for
			(
				ItemCursor ec = c.getPrecedingNodes().cursor();
				ec.hasNext();
				ec.next()
			)
			{
				ForceNode nd = (ForceNode) ec.current();

				double ny = nd.getY();
				double d = 0d + nd.getRadius();

				force += computeForce( y, ny, d, scale, false );

				if( excurse ) {
					break;
				}
			}

			// nodes after the border

			scale = c.getFollowingGap() + 0d;

			for
			(
				ItemCursor ec = c.getFollowingNodes().cursor();
				ec.hasNext();
				ec.next()
			)
			{
				ForceNode nd = (ForceNode) ec.current();

				double ny = nd.getY();
				double d = 0d + nd.getRadius();

				force += computeForce( y, ny, d, scale, true );

				if( excurse ) {
					break;
				}
			}

			result.set( zero, force, zero );

			if( !excurse ) {
				return result;
			}
		}

		if( node.isColumnBorder() )
		{
			// a column border is pushed away by the nodes of the columns on both sides
			
			final GridNode p = grid.getCell( node ).getLeftBorder();
			double force = 0d;
			double scale = p.getPrecedingGap() + 0d;

			// nodes before the border

			for
			(
				ItemCursor ec = p.getPrecedingNodes().cursor();
				ec.hasNext();
				ec.next()
			)
			{
				ForceNode nd = (ForceNode) ec.current();

				double nx = nd.getX();
				double d = 0d + nd.getRadius();

				force += computeForce( x, nx, d, scale, false );

				if( excurse ) {
					break;
				}
			}

			// nodes after the border

			scale = p.getFollowingGap() + 0d;

			for
			(
				ItemCursor ec = p.getFollowingNodes().cursor();
				ec.hasNext();
				ec.next()
			)
			{
				ForceNode nd = (ForceNode) ec.current();

				double nx = nd.getX();
				double d = 0d + nd.getRadius();

				force += computeForce( x, nx, d, scale, true );

				if( excurse ) {
					break;
				}
			}

			result.set( force, zero, zero );

			if( !excurse ) {
				return result;
			}
		}

		// keep the node away from the left and right border of its cell

		{
			// The left border uses its following gap and the right border its preceding gap, so
			// both are the gaps on this cell's side.
			final GridNode p = grid.getCell( node ).getLeftBorder();
			final double scale = p.getFollowingGap() + 0d;

			resultX += computeForce( x, p.getLocation(), node.getRadius(), scale, false );
		}
		{
			final GridNode p = grid.getCell( node ).getRightBorder();
			final double scale = p.getPrecedingGap() + 0d;

			resultX += computeForce( x, p.getLocation(), node.getRadius(), scale, true );
		}

		// keep the node away from the top and bottom border of its cell

		{
			// The top and bottom borders work the same way on the y axis.
			final ClusterNode c = grid.getCell( node ).getTopBorder();
			final double scale = c.getFollowingGap() + 0d;

			resultY += computeForce( y, c.getLocation(), node.getRadius(), scale, false );
		}
		{
			final ClusterNode c = grid.getCell( node ).getBottomBorder();
			final double scale = c.getPrecedingGap() + 0d;

			resultY += computeForce( y, c.getLocation(), node.getRadius(), scale, true );
		}

		// The z component stays 0.
		result.set( resultX, resultY, resultZ );

		return result;
	}
}
