/*
 * Computes spring pulls along a node's edges, reading the layout's grid to clip pulls that cross
 * its cell borders.
 */
package app.layout.force;

import app.lookup.Edge;
import app.lookup.EdgeCursor;
import app.lookup.Node;

/**
 * Pulls a node toward each neighbour: order 1 with length h / s0, order 2 with h² / s0², h the
 * distance and s0 the edge's rest length. Edges between a group node and a node inside it pull
 * neither end. In a partition grid a neighbour beyond a border of the node's cell pulls only along
 * that border, so that edges across borders align their ends rather than drag them out.
 */
final class EdgeForce extends NeighborRepulsion
{
	private final ForceLayout layout;

	EdgeForce( ForceLayout layout )
	{
		this.layout = layout;
	}

	public Vector3 apply( ForceNode node, LayoutContext context, MutableVector3 result )
	{
		final Grid grid = ForceLayout.getMainState( layout );
		// Group nodes and layouts without a partition grid get no cell, which turns the border
		// clipping off.
		final BoundaryGroup cell =
			Grid.getPartitionGrid( grid ) == null || node.isGroupNode() ? null : grid.getCell( node );
		final Node nd = node.getNode();
		for( EdgeCursor ec = nd.edges(); ec.hasNext(); ec.next() ) {
			final Edge edge = ec.current();
			final ForceNode node2 = context.getGraph().getNodeInfo( edge.opposite( nd ) );
			if( node2 == node || ForceLayout.hasChainTo( node, node2 ) || ForceLayout.hasChainTo( node2, node ) ) {
				continue;
			}
			double dx = node2.getX() - node.getX();
			double dy = node2.getY() - node.getY();
			final double h = Math.sqrt( dx*dx + dy*dy );
			// Neighbours closer than EPSILON are skipped, which also keeps a zero h out of the
			// divisor below.
			if( h < ForceFunction.EPSILON ) {
				continue;
			}
			if( cell != null ) {
				if( node2.getX() < cell.getLeftBorder().getLocation() || node2.getX() > cell.getRightBorder().getLocation() ) {
					dx = 0d;
				}
				if( node2.getY() < cell.getTopBorder().getLocation() || node2.getY() > cell.getBottomBorder().getLocation() ) {
					dy = 0d;
				}
			}
			final double s0 = Math.max( context.getGraph().getEdgeInfo( edge ).getRestLength(), ForceFunction.EPSILON );
			// Dividing by h normalizes the offset, so the pull's length is (h / s0) raised to the
			// order: h = 100 and s0 = 50 give 2 at order 1 and 4 at order 2. A zeroed axis is not
			// rescaled, so the remaining pull is shorter.
			final double factor = MathUtil.power( h / s0, getOrder() ) / h;
			result.add( dx * factor, dy * factor, 0d );
		}
		return result;
	}
}
