/*
 * A double-precision Point2D used as an animation's target or shading origin.
 */
package app.anim;

import java.awt.geom.Point2D;

/**
 * A point an animation heads for or shades from.
 */
public class Point extends Point2D.Double {
  public Point(double x, double y) {
    super(x, y);
  }
}
