/*
 * Paints rectangle outlines in one fixed colour. createDrawable pairs this overlay with the
 * rectangle object it is given, and paintRectangle and getRectangleBounds do the drawing and
 * report the extent for it.
 */
package app.realizer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

/**
 * Draws rectangles such as a rubber band over the view, in one colour. Each rectangle is shown
 * through the drawable the overlay hands out for it, which follows later changes to the rectangle.
 */
public class RectangleOverlay {
  private final Color color;

  public RectangleOverlay(Color color) {
    this.color = color;
  }

  public Renderable createDrawable(Rectangle2D rect) {
    return new RectangleDrawable(this, rect);
  }

  void paintRectangle(Graphics2D g, Rectangle2D rect) {
    Color old = g.getColor();
    g.setColor(color);
    g.draw(rect);
    // The previous colour is restored so that later painting on the shared Graphics is unaffected.
    g.setColor(old);
  }

  /**
   * The outline's pixels lie on the rectangle's edges, so the bounds reach one pixel further.
   */
  Rectangle getRectangleBounds(Rectangle2D rect) {
    Rectangle bounds = rect.getBounds();
    bounds.grow(1, 1);
    return bounds;
  }
}
