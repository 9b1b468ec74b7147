/*
 * Fixed unit-square start and end points for colour-map gradients; never instantiated.
 */
package app.realizer;

import app.anim.Point;

/**
 * Where a colour map's gradient starts and ends: the top left and bottom right of the image.
 */
final class ColorScheme {
  static final Point START = new Point(0.0D, 0.0D);
  static final Point END = new Point(1.0D, 1.0D);

  private ColorScheme() {
  }
}
