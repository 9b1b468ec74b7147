/*
 * A double-precision Point2D for positions in model space.
 */
package app.geom;

import java.awt.geom.Point2D;

/**
 * A point in model coordinates.
 */
public class Point2 extends Point2D.Double {
  public Point2(double x, double y) {
    super(x, y);
  }
}
