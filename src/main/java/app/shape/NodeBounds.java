/*
 * Subclasses Rectangle2D.Double without adding fields; the constructor passes x, y, width and
 * height straight through.
 */
package app.shape;

import java.awt.geom.Rectangle2D;

/**
 * The box a node takes up, where it differs from its box in the layout.
 */
public class NodeBounds extends Rectangle2D.Double
{
	public NodeBounds( double x, double y, double width, double height )
	{
		super( x, y, width, height );
	}
}
