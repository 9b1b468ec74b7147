/*
 * Sums one vector for each edge of the node, pointing toward the neighbour and scaled by their
 * distance relative to the edge's rest length.
 */
package app.layout.force;

import app.lookup.Edge;
import app.lookup.EdgeCursor;
import app.lookup.Node;

class NeighborRepulsion implements ForceFunction
{
	private int order;


	NeighborRepulsion()
	{
		order = 1;
	}


	public int getOrder()
	{
		return order;
	}


	public void setOrder( int order )
	{
		this.order = order;
	}


	public Vector3 apply(
		final ForceNode node, final LayoutContext ctx,
		final MutableVector3 result )
	{
		boolean excurse = LayoutSettings.debugEnabled;

		final Node nd = node.getNode();
		final Vector3 c1 = node.getPosition();

		// Here result starts from zero, unlike in LinkRepulsion.
		result.clear();

		// accumulate gradient

		for( EdgeCursor ec = nd.edges(); ec.hasNext(); ec.next() )
		{
			final Edge ed = ec.current();
			final Node nd2 = ed.opposite( nd );

			// Self-loops have no neighbour and are skipped.
			if( nd2 == nd ) {
				continue;
			}

			// sum gradient over neighbors

			final ForceGraph fg = ctx.getGraph();
			final ForceNode node2 = fg.getNodeInfo( nd2 );
			double s0 = fg.getEdgeInfo( ed ).getRestLength();

			final Vector3 c2 = node2.getPosition();

			double dx = c2.getX() - c1.getX();
			double dy = c2.getY() - c1.getY();
			double dz = c2.getZ() - c1.getZ();
			double h = Math.sqrt( dx*dx + dy*dy + dz*dz );

			if( h < EPSILON ) {
				continue;
			}

			// A zero rest length is replaced by EPSILON so the code never divides by zero.
			if( s0 == 0d ) {
				s0 = EPSILON;
			}

			double factor;

			// Each contribution has length (h/s0)^order: order 2, h = 20 and s0 = 10 give a factor
			// of 0.2 and a length of 4.
			switch( order )
			{
				case 1:
					factor = 1d / s0;
					break;

				case 2:
					factor = h / ( s0*s0 );
					break;

				default:
					factor = MathUtil.power( h / s0, order ) / h;
			}

			dx *= factor;
			dy *= factor;
			dz *= factor;

			result.add( dx, dy, dz );

			if( excurse ) {
				break;
			}
		}

		return result;
	}
}
