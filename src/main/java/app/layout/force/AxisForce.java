/*
 * Pushes grid border nodes along one axis so that neighbouring borders keep their order and
 * spacing. apply sends column borders to the horizontal sum and row borders to the vertical sum.
 * Each sum calls computeForce once for each neighbour border that exists, and reads border
 * locations and cell sizes from the shared grid.
 */
package app.layout.force;

final class AxisForce implements ForceFunction
{
	private final Grid grid;
	/**
	 * Lower bound on the desired spacing d, used when a column or row is narrower than this.
	 */
	private static final double minDistance = 30d;
	/**
	 * Exponent of the force law; it starts at 3.
	 */
	private int order;


	AxisForce( Grid grid )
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
	 * Force on x1 from x2 along one axis; greater says that x2 should lie above x1. When h is 0,
	 * dx is both >= 0 and <= 0, so the wrong-side branch runs and the code never divides by zero.
	 */
	private double computeForce(
		double x1, double x2, double d, boolean greater )
	{
		final boolean excurse = LayoutSettings.debugEnabled;
		final double dx = x1 - x2;

		// true if the position lies on the wrong side of the other one

		final boolean wrongSide =
			( greater && dx >= 0d ) || ( !greater && dx <= 0d );

		double h = Math.abs( dx );

		if( wrongSide )
		{
			// On the wrong side the push grows with distance and points back toward the right
			// side: order 3, d = 30 and h = 10 give 40^3 = 64000.
			final double forceValue = MathUtil.power( h + d, order );
			return greater ? -forceValue : forceValue;
		}
		else
		{
			double forceValue;

			// Each case gives a magnitude of (d/h)^order with the sign of dx; order 2, d = 30 and
			// h = 60 give 900 / 216000 * 60 = 0.25.
			switch( order )
			{
				case 1:
					forceValue = d / ( h * h );

					if( excurse ) {
						forceValue = MathUtil.power( d / h, order ) / h;
					}
					break;

				case 2:
					forceValue = d*d / ( h*h*h );

					if( excurse ) {
						forceValue = MathUtil.power( d / h, order ) / h;
					}
					break;

				default:
					forceValue = MathUtil.power( d / h, order ) / h;
			}

			return dx * forceValue;
		}
	}


	private double computeHorizontalForce( ForceNode node )
	{
		double sumX = 0d;

		// Index of the border this node stands for, taken from the left border of its cell.
		final int column = grid.getCell( node ).getLeftBorder().getIndex();

		// repel from the preceding column border

		if( column > 0 )
		{
			// The preceding border should lie below this one, so greater is false; the spacing is
			// the width of the column between them.
			sumX +=
				computeForce(
					node.getX(), Grid.getColumnBorders( grid )[column-1].getLocation(),
					Math.max( minDistance, Grid.getColumnWidth( grid, column - 1 ) ),
					false );
		}

		// repel from the following column border

		if( column+1 < Grid.getColumnBorders( grid ).length )
		{
			sumX +=
				computeForce(
					node.getX(), Grid.getColumnBorders( grid )[column+1].getLocation(),
					Math.max( minDistance, Grid.getColumnWidth( grid, column ) ),
					true );
		}

		return sumX;
	}


	private double computeVerticalForce( ForceNode node )
	{
		double sumY = 0d;

		final int row = grid.getCell( node ).getTopBorder().getIndex();

		// repel from the preceding row border

		if( row > 0 )
		{
			sumY +=
				computeForce(
					node.getY(), Grid.getRowBorders( grid )[row-1].getLocation(),
					Math.max( minDistance, Grid.getRowHeight( grid, row - 1 ) ),
					false );
		}

		// repel from the following row border

		if( row+1 < Grid.getRowBorders( grid ).length )
		{
			sumY +=
				computeForce(
					node.getY(), Grid.getRowBorders( grid )[row+1].getLocation(),
					Math.max( minDistance, Grid.getRowHeight( grid, row ) ),
					true );
		}

		return sumY;
	}


	public Vector3 apply(
		final ForceNode node, final LayoutContext ctx,
		final MutableVector3 result )
	{
		// Column borders get only an x force and return early; nodes that are not borders get
		// result back as it was passed in.
		if( node.isColumnBorder() )
		{
			result.set( computeHorizontalForce( node ), 0d, 0d );

			if( !LayoutSettings.debugEnabled ) {
				return result;
			}
		}

		if( node.isRowBorder() )
		{
			result.set( 0d, computeVerticalForce( node ), 0d );
		}

		return result;
	}
}
