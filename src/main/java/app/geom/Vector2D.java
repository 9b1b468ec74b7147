/*
 * An immutable pair of x and y components for a displacement.
 */
package app.geom;

/**
 * A direction or displacement in model coordinates.
 */
public class Vector2D {
  public final double dx;
  public final double dy;

  public Vector2D(double dx, double dy) {
    this.dx = dx;
    this.dy = dy;
  }
}
