/*
 * Declares one callback that paints the hot spots of a graph element's box into a graphics
 * context.
 */
package app.realizer;

import java.awt.Graphics2D;

public interface FK {
	void paintHotSpots(GraphSettings settings, Graphics2D gr);
}
