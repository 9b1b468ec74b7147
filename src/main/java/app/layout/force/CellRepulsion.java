/*
 * Computes cell-local repulsion by scanning every node of the graph for each node and pushing only
 * from those that pass the filters, in x and y only.
 */
package app.layout.force;

import app.lookup.NodeCursor;

/**
 * Pushes a node away from the other nodes it shares a cell with, with length (s / gap)², s the
 * context's strength and gap the space between the two circles (at least EPSILON). Nodes of cells
 * apart are kept apart by the borders between them instead. Without a partition grid every pair of
 * nodes shares the one cell; grid border nodes neither push nor are pushed, nor do a group node
 * and a node inside it.
 */
final class CellRepulsion implements ForceFunction
{
	private final Grid grid;

	CellRepulsion( Grid grid )
	{
		this.grid = grid;
	}

	public Vector3 apply( ForceNode node, LayoutContext context, MutableVector3 result )
	{
		if( ForceLayout.isBorder( node ) ) {
			return result;
		}
		final double s = context.getStrength();
		for( NodeCursor nc = context.getGraph().getGraph().nodes(); nc.hasNext(); nc.next() ) {
			final ForceNode other = context.getGraph().getNodeInfo( nc.current() );
			if( other == node || ForceLayout.isBorder( other ) || !shareCell( node, other )
				|| ForceLayout.hasChainTo( node, other ) || ForceLayout.hasChainTo( other, node ) ) {
				continue;
			}
			final double dx = node.getX() - other.getX();
			final double dy = node.getY() - other.getY();
			final double length = Math.sqrt( dx*dx + dy*dy );
			// Nodes on the same spot have no direction to push along and are skipped.
			if( length == 0d ) {
				continue;
			}
			final double gap = Math.max( length - node.getRadius() - other.getRadius(), EPSILON );
			// Dividing by length as well makes dx, dy a unit direction, so the push has length s²
			// / gap²: s = 10 and gap = 5 give 4.
			final double factor = s * s / ( gap * gap * length );
			result.add( dx * factor, dy * factor, 0d );
		}
		return result;
	}

	private boolean shareCell( ForceNode node, ForceNode other )
	{
		if( Grid.getPartitionGrid( grid ) == null ) {
			return true;
		}
		final BoundaryGroup a = grid.getCell( node );
		final BoundaryGroup b = grid.getCell( other );
		// Each cell spans border indices left to right and top to bottom; two cells share if both
		// spans overlap, so a cell over columns 1–2 and one over 2–3 do not, since 2 < 2 fails.
		return a.getLeftBorder().getIndex() < b.getRightBorder().getIndex()
			&& b.getLeftBorder().getIndex() < a.getRightBorder().getIndex()
			&& a.getTopBorder().getIndex() < b.getBottomBorder().getIndex()
			&& b.getTopBorder().getIndex() < a.getBottomBorder().getIndex();
	}
}
