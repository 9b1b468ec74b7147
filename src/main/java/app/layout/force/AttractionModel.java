/*
 * Computes a spring pull toward every neighbour by adding one vector per incident edge into
 * result.
 */
package app.layout.force;

import app.lookup.EdgeCursor;
import app.lookup.Node;

/**
 * Pulls a node toward each neighbour with length (h / s)², h the distance and s the context's
 * strength; for example h = 100 and s = 50 give 4.
 */
class AttractionModel implements ForceFunction
{
	public Vector3 apply( ForceNode node, LayoutContext context, MutableVector3 result )
	{
		Node nd = node.getNode();
		Vector3 c1 = node.getPosition();
		double s = context.getStrength();
		for( EdgeCursor ec = nd.edges(); ec.hasNext(); ec.next() ) {
			Vector3 c2 = context.getGraph().getNodeInfo( ec.current().opposite( nd ) ).getPosition();
			double dx = c2.getX() - c1.getX();
			double dy = c2.getY() - c1.getY();
			double dz = c2.getZ() - c1.getZ();
			// Multiplying dx, dy, dz by h / s² gives a vector of length h² / s² pointing toward
			// the neighbour; a self-loop has zero offset and adds nothing.
			double factor = Math.sqrt( dx*dx + dy*dy + dz*dz ) / ( s*s );
			result.add( dx * factor, dy * factor, dz * factor );
		}
		return result;
	}
}
