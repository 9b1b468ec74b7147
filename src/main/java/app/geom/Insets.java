/*
 * Holds four immutable padding distances and turns a registered padding value into them.
 */
package app.geom;

/**
 * Distances kept free inside each side of a box.
 */
public class Insets {
  public final double top;
  public final double left;
  public final double bottom;
  public final double right;

  public Insets(double top, double left, double bottom, double right) {
    this.top = top;
    this.left = left;
    this.bottom = bottom;
    this.right = right;
  }

  /**
   * Reads a registered padding value: insets as they are, a number as the same
   * distance on every side; anything else, null included, gives null.
   */
  public static Insets from(Object value) {
    if (value instanceof Insets) {
      return (Insets) value;
    }
    // For example the number 5 gives insets of 5 on top, left, bottom and right; an integer works
    // as well as a double.
    if (value instanceof Number) {
      double d = ((Number) value).doubleValue();
      return new Insets(d, d, d, d);
    }
    return null;
  }
}
