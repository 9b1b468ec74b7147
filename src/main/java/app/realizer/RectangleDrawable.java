/*
 * Renderable that pairs one rectangle with its RectangleOverlay, which does the painting and
 * computes the bounds for that rectangle.
 */
package app.realizer;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

class RectangleDrawable implements Renderable {
   private final Rectangle2D rect;
   private final RectangleOverlay owner;

   RectangleDrawable(RectangleOverlay owner, Rectangle2D rect) {
      this.owner = owner;
      this.rect = rect;
   }

   public void paint(Graphics2D gr) {
      this.owner.paintRectangle(gr, this.rect);
   }

   public Rectangle getBounds() {
      return this.owner.getRectangleBounds(this.rect);
   }
}
