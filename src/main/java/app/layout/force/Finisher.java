/*
 * Shifts a finished drawing so its nodes' boxes start at an origin, in two passes over the nodes.
 */
package app.layout.force;

import app.layout.LayoutGraph;
import app.lookup.Node;
import app.lookup.NodeCursor;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

/**
 * The last touch of a layout: unless fixed nodes anchor the drawing, it may be moved so that the
 * boxes of its nodes start at a given origin.
 */
final class Finisher
{
	private Finisher() {
	}

	/**
	 * Moves the nodes (null: all of the graph's) so that their boxes' top left corner lies at origin,
	 * unless anchored. A null origin leaves the drawing where it is.
	 */
	static void finish( LayoutGraph graph, boolean anchored, NodeCursor nodes, Point2D origin )
	{
		if( anchored || origin == null ) {
			return;
		}
		double minX = Double.POSITIVE_INFINITY;
		double minY = Double.POSITIVE_INFINITY;
		final NodeCursor nc = nodes == null ? graph.nodes() : nodes;
		// The cursor is walked only once, so the visited nodes are kept for the shifting pass;
		// none can move before the minimum over all is known.
		final List<Node> moved = new ArrayList<>();
		for( ; nc.hasNext(); nc.next() ) {
			final Node node = nc.current();
			minX = Math.min( minX, graph.getCenterX( node ) - graph.getWidth( node ) / 2d );
			minY = Math.min( minY, graph.getCenterY( node ) - graph.getHeight( node ) / 2d );
			moved.add( node );
		}
		for( Node node : moved ) {
			// Every node moves by the same offset: with origin (0, 0) and the leftmost box side at
			// 35, all x decrease by 35. An empty cursor leaves the list empty and moves nothing.
			graph.setCenter( node, graph.getCenterX( node ) + origin.getX() - minX, graph.getCenterY( node ) + origin.getY() - minY );
		}
	}
}
