/*
 * Keeps painting and bounds consistent: the corner squares reach 2 units past the box and
 * fillBounds pads by 3, so everything paintHandle draws lies inside the area fillBounds reports.
 */
package app.realizer;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

import app.geom.RectUtil;

/**
 * The box of a selectable item with its grab handles: paintHandle draws the frame and, unless
 * suppressed, a small square at each corner. Its bounds painter draws the bare frame.
 */
public class SelectionHandle extends GraphSettings {
  private boolean suppressed;

  public boolean isSuppressed() {
    return suppressed;
  }

  public void setSuppressed(boolean suppressed) {
    this.suppressed = suppressed;
  }

  public void paintHandle(Graphics2D g) {
    Rectangle2D box = new Rectangle2D.Double(getX(), getY(), getWidth(), getHeight());
    g.draw(box);
    if (!suppressed) {
      for (int i = 0; i < 4; i++) {
        // Bit 0 of i picks left or right and bit 1 picks top or bottom, so i from 0 to 3 gives
        // top-left, top-right, bottom-left, bottom-right.
        double x = (i & 1) == 0 ? box.getMinX() : box.getMaxX();
        double y = (i & 2) == 0 ? box.getMinY() : box.getMaxY();
        g.fill(new Rectangle2D.Double(x - 2.0D, y - 2.0D, 4.0D, 4.0D));
      }
    }
  }

  /**
   * Adds the area the handle paints to bounds. A handle without extent adds nothing.
   */
  public void fillBounds(Rectangle bounds) {
    if (getWidth() > 0.0D && getHeight() > 0.0D) {
      Rectangle area = new Rectangle2D.Double(getX(), getY(), getWidth(), getHeight()).getBounds();
      area.grow(3, 3);
      // The union is written back into bounds itself.
      RectUtil.union(bounds, area, bounds);
    }
  }

  GraphicsPainter getPainter() {
    return new BoundsPainter(this);
  }
}
