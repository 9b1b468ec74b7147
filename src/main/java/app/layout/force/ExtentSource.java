/*
 * Declares per-node lookups of a left extent and a horizontal span from minimum to maximum x.
 */
package app.layout.force;

import app.lookup.Node;

/**
 * Gives per node a level and the horizontal extent the node takes up.
 */
interface ExtentSource
{
	public int getLeftExtent( Node node );

	public double getMinX( Node node );

	public double getMaxX( Node node );
}
