/*
 * Clamps each free node's summed move so it stays within the cell or room worked out from the
 * grid, then stores the clamped move back as the node's movement. applyToNode calls the instance
 * limit, which picks a range by node kind: column border, row border or ordinary node. For a
 * border, the range comes from the neighbour borders, the lanes' minimum sizes and the attached
 * nodes. Every case ends in the static limit, which cuts one coordinate's move against its range.
 */
package app.layout.force;

import app.layout.grid.Lane;
import app.lookup.ItemCursor;

/**
 * Keeps the partition grid in order. No move takes a node's box further out of its cell (less the
 * grid's offset), nor a border further out of its room: past the boxes of its preceding and
 * following nodes, the limits its fixed nodes set, or closer to its neighbour borders than the
 * lanes' minimum sizes. What lies inside stays inside; what lies outside may only come closer. A
 * room too narrow shrinks to its middle for a node; for a border the limits of its fixed nodes come
 * first, as in BoxLayout, and then its lower end wins. A move cut on one axis keeps its length on
 * the other, so a node held at a border slides along it. Runs without a partition grid keep their
 * moves.
 */
final class GridForce implements ForceApplier
{
	private final Grid grid;

	GridForce( Grid grid )
	{
		this.grid = grid;
	}

	public void applyToNode( NodeState state, LayoutContext context, MutableVector3 result )
	{
		// Without a partition grid, result is left untouched and the node keeps the movement it
		// was given.
		if( Grid.getPartitionGrid( grid ) == null ) {
			return;
		}
		final double length = state.getMovement().length();
		limit( state, state.getMovement().getX(), state.getMovement().getY(), result );
		// The first pass cuts each axis on its own; when it shortened a non-zero move, the move is
		// stretched back to its old length and cut again, so the length lost on one axis goes to
		// the other. For example (3, 4) with x held becomes (0, 4), is stretched to (0, 5), and y
		// is checked once more; the zero check keeps the division defined.
		if( !result.isZero() && result.length() < length ) {
			result.scale( length / result.length() );
			limit( state, result.getX(), result.getY(), result );
		}
		state.setMovement( result );
	}

	private void limit( NodeState state, double dx, double dy, MutableVector3 result )
	{
		final BoundaryGroup cell = grid.getCell( state );
		if( state.isColumnBorder() ) {
			// A column border node is bounded as its cell's left border along x only; its y move
			// is passed on as given, as is the x move of a row border.
			dx = limit( state.getX(), dx, cell.getLeftBorder(), false );
		} else if( state.isRowBorder() ) {
			dy = limit( state.getY(), dy, cell.getTopBorder(), true );
		} else {
			// An ordinary node's centre must stay its radius plus the grid's offset away from each
			// border of its cell.
			final double inset = state.getRadius() + Grid.getOffset( grid );
			dx = limit( state.getX(), dx, cell.getLeftBorder().getLocation() + inset, cell.getRightBorder().getLocation() - inset );
			dy = limit( state.getY(), dy, cell.getTopBorder().getLocation() + inset, cell.getBottomBorder().getLocation() - inset );
		}
		result.set( dx, dy, 0d );
	}

	private double limit( double x, double d, NodeGroup border, boolean row )
	{
		final NodeGroup[] borders = row ? Grid.getRowBorders( grid ) : Grid.getColumnBorders( grid );
		final Lane[] lanes = row ? Grid.getRows( grid ) : Grid.getColumns( grid );
		// Border i lies between lane i-1 and lane i; borders[i+1] is read only while i is below
		// lanes.length, so the first border has no lower neighbour limit and the last none above.
		final int i = border.getIndex();
		double min = Double.NEGATIVE_INFINITY;
		double max = Double.POSITIVE_INFINITY;
		if( i > 0 ) {
			min = Math.max( min, borders[i-1].getLocation() + lanes[i-1].getMinimumSize() );
		}
		if( i < lanes.length ) {
			max = Math.min( max, borders[i+1].getLocation() - lanes[i].getMinimumSize() );
		}
		// Every attached node counts here, fixed or not: the border must stay past the far side of
		// each preceding node's box and before the near side of each following node's box.
		for( ItemCursor<ForceNode> c = border.getPrecedingNodes().cursor(); c.hasNext(); c.next() ) {
			min = Math.max( min, ( row ? c.current().getY() : c.current().getX() ) + c.current().getRadius() );
		}
		for( ItemCursor<ForceNode> c = border.getFollowingNodes().cursor(); c.hasNext(); c.next() ) {
			max = Math.min( max, ( row ? c.current().getY() : c.current().getX() ) - c.current().getRadius() );
		}
		// minLocation and maxLocation override the limits found above; if max is still below min
		// it is raised to min, so the lower end wins. For example neighbour limits 50 and 40 with
		// no fixed nodes give the range 50..50.
		min = Math.max( border.minLocation, Math.min( min, border.maxLocation ) );
		max = Math.min( border.maxLocation, Math.max( max, border.minLocation ) );
		return limit( x, d, min, Math.max( min, max ) );
	}

	/**
	 * The move d from x, cut so that the position gets no further out of min..max than x is. A
	 * range too narrow (min above max) shrinks to its middle.
	 */
	private static double limit( double x, double d, double min, double max )
	{
		if( min > max ) {
			// Example: min 10 and max 6 both become 8.
			min = max = ( min + max ) / 2d;
		}
		// Traced with min 0 and max 10: from x = 5 a move of 8 stops at 10 and returns 5; from x =
		// 12 a move of +3 returns 0, a move of -5 is kept, and a move of -20 stops at 0 and
		// returns -12.
		return Math.max( Math.min( x, min ), Math.min( Math.max( x, max ), x + d ) ) - x;
	}
}
