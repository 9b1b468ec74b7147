/*
 * Implements FK with a paintHotSpots method that draws nothing at all.
 */
package app.realizer;

import java.awt.Graphics2D;

class NoHotSpotPainter implements FK {
   public void paintHotSpots(GraphSettings settings, Graphics2D gr) {
   }
}
