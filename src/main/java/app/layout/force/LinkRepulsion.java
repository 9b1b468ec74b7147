/*
 * Adds to a node's force one vector toward each other node of its chain in the layout's spanning
 * forest, scaled by the node's radius.
 */
package app.layout.force;

import app.layout.tree.SpanningForest;
import app.lookup.ChainLink;
import app.lookup.Node;

final class LinkRepulsion implements ForceFunction
{
	private final LinkLayout layout;


	LinkRepulsion( LinkLayout layout )
	{
		this.layout = layout;
	}


	public Vector3 apply(
		final ForceNode node, final LayoutContext ctx,
		final MutableVector3 result )
	{
		boolean excurse = LayoutSettings.debugEnabled;

		final SpanningForest f = layout.forest;
		final Node nd = node.getNode();

		// Without a forest, or for a node outside it, result comes back unchanged.
		if( f == null || !f.contains( nd ) ) {
			return result;
		}

		final Vector3 c1 = node.getPosition();
		final ForceGraph g = ctx.getGraph();
		double radius = node.getRadius();

		final ChainLink first = f.getEntry( nd ).getChain();

		// look at all nodes of the chain

		for( ChainLink ll = first; ll != null; ll = ll.next() )
		{
			final Node nd2 = (Node) ll.getValue();
			final ForceNode node2 = g.getNodeInfo( nd2 );

			final Vector3 c2 = node2.getPosition();

			double dx = c2.getX() - c1.getX();
			double dy = c2.getY() - c1.getY();
			double dz = c2.getZ() - c1.getZ();
			double h = Math.sqrt( dx*dx + dy*dy + dz*dz );

			// Members at the same position, such as the node itself, give no direction and are
			// skipped.
			if( h < EPSILON ) {
				continue;
			}

			if( radius == 0d ) {
				radius = EPSILON;
			}

			double factor;

			switch( 1 )
			{
				case 1:
					// The switch value is 1, so each member adds its offset divided by the radius:
					// radius 10 and an offset of 50 add 5.
					factor = 1d / radius;
					break;

				case 2:
					factor = h / ( radius*radius );
					break;

				default:
					factor = MathUtil.power( h / radius, 1 ) / h;
			}

			dx *= factor;
			dy *= factor;
			dz *= factor;

			// Adds to result without clearing it first.
			result.add( dx, dy, dz );

			if( excurse ) {
				break;
			}
		}

		return result;
	}
}
