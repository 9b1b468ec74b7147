/*
 * Static rectangle helpers; the class cannot be instantiated.
 */
package app.geom;

import java.awt.Rectangle;

/**
 * Rectangle helpers.
 */
public final class RectUtil {
  private RectUtil() {
  }

  /**
   * Stores the union of a and b in dest, which may be one of them. A rectangle with a negative
   * width or height is empty and counts as nothing.
   */
  public static void union(Rectangle a, Rectangle b, Rectangle dest) {
    // The union is built as a new rectangle before dest is overwritten, which is why dest may be a
    // or b.
    dest.setBounds(a.union(b));
  }
}
