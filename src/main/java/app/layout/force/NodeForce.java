/*
 * Adds a centring pull to result for a non-border node, recomputing the centre over all non-border
 * nodes of the context's graph on every call from their positions at that moment.
 */
package app.layout.force;

import app.lookup.NodeCursor;

/**
 * Pulls a node toward the centre of the run's nodes with length (d / s) to the power order, d its
 * distance from the centre and s the context's strength; for example d = 100, s = 50 and order 2
 * give 4. Grid border nodes neither count for the centre nor feel the pull.
 */
final class NodeForce implements ForceFunction
{
	/**
	 * Order 1, the start value, makes the pull grow linearly: d = 100 and s = 50 give length 2;
	 * order 0 gives a unit pull at any distance.
	 */
	private int order = 1;

	public int getOrder() {
		return order;
	}

	public void setOrder( int order ) {
		this.order = order;
	}

	public Vector3 apply( ForceNode node, LayoutContext context, MutableVector3 result )
	{
		if( ForceLayout.isBorder( node ) ) {
			// Border nodes get result back with nothing added.
			return result;
		}
		double x = 0d;
		double y = 0d;
		int count = 0;
		for( NodeCursor nc = context.getGraph().getGraph().nodes(); nc.hasNext(); nc.next() ) {
			final ForceNode other = context.getGraph().getNodeInfo( nc.current() );
			if( !ForceLayout.isBorder( other ) ) {
				x += other.getX();
				y += other.getY();
				count++;
			}
		}
		final double dx = x / count - node.getX();
		final double dy = y / count - node.getY();
		final double d = Math.sqrt( dx*dx + dy*dy );
		if( d > 0d ) {
			// Dividing by d turns dx and dy into a direction, so the added vector has length (d /
			// s) to the power order; d above 0 keeps the division defined.
			final double factor = MathUtil.power( d / context.getStrength(), order ) / d;
			result.add( dx * factor, dy * factor, 0d );
		}
		return result;
	}
}
