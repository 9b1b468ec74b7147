/*
 * Computes an exclusion force from a rectangle given by corner, size and padding.
 */
package app.layout.force;

/**
 * Keeps nodes out of a rectangle: a node inside is pushed out through the nearest side, by its
 * depth there in units of the padding.
 */
class EnclosingBounds implements ForceFunction
{
	final double x;
	final double y;
	final double width;
	final double height;
	final double padding;

	EnclosingBounds( double x, double y, double width, double height, double padding )
	{
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.padding = padding;
	}

	public Vector3 apply( ForceNode node, LayoutContext context, MutableVector3 result )
	{
		double left = node.getX() - x;
		double right = x + width - node.getX();
		double top = node.getY() - y;
		double bottom = y + height - node.getY();
		// Depth is the distance to the nearest side and is positive only strictly inside; for x
		// from 0 to 100 and padding 10, a node at x = 20, y = 50 has depth 20 at the left and gets
		// x set to −2.
		double depth = Math.min( Math.min( left, right ), Math.min( top, bottom ) );
		if( depth <= 0d ) {
			return result;
		}
		// Ties go to left, then right, then top, then bottom; only one axis is set, overwriting
		// what result held there.
		if( depth == left ) {
			result.setX( -depth / padding );
		} else if( depth == right ) {
			result.setX( depth / padding );
		} else if( depth == top ) {
			result.setY( -depth / padding );
		} else {
			result.setY( depth / padding );
		}
		return result;
	}
}
