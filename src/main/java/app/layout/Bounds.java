/*
 * Computes the bounding rectangle of chosen nodes and edges of a layout graph by growing one
 * rectangle with each node box or centre and each edge end.
 */
package app.layout;

import app.lookup.Edge;
import app.lookup.EdgeCursor;
import app.lookup.Node;
import app.lookup.NodeCursor;
import java.awt.geom.Rectangle2D;

/**
 * Bounds of parts of a layout graph.
 */
public final class Bounds
{
	private Bounds() {
	}

	/**
	 * The smallest rectangle holding the nodes (their boxes, or only their centres when boxes is
	 * false) and the ends of the edges; an empty rectangle at the origin when both are empty.
	 */
	public static Rectangle2D boundsOf(
		LayoutGraph graph, NodeCursor nodes, EdgeCursor edges, boolean boxes )
	{
		// Starts as null rather than an empty rectangle at the origin, so the first box is taken
		// as is and the origin is never pulled into the bounds.
		Rectangle2D result = null;
		for( ; nodes.hasNext(); nodes.next() ) {
			Node node = nodes.current();
			double w = boxes ? graph.getWidth( node ) : 0d;
			double h = boxes ? graph.getHeight( node ) : 0d;
			result = add( result, new Rectangle2D.Double(
				graph.getCenterX( node ) - w / 2d, graph.getCenterY( node ) - h / 2d, w, h ) );
		}
		for( ; edges.hasNext(); edges.next() ) {
			Edge edge = edges.current();
			// Edges count only by the centres of their two ends, as zero-size rectangles, so an
			// edge whose ends lie outside the given nodes still widens the result.
			result = add( result, new Rectangle2D.Double( graph.getCenterX( edge.source() ), graph.getCenterY( edge.source() ), 0d, 0d ) );
			result = add( result, new Rectangle2D.Double( graph.getCenterX( edge.target() ), graph.getCenterY( edge.target() ), 0d, 0d ) );
		}
		return result == null ? new Rectangle2D.Double() : result;
	}

	private static Rectangle2D add( Rectangle2D bounds, Rectangle2D r )
	{
		if( bounds == null ) {
			return r;
		}
		bounds.add( r );
		return bounds;
	}
}
