/*
 * Non-instantiable holder for one shared Paint constant.
 */
package app.realizer;

import app.anim.Paint;

/**
 * The paint a colour map's gradient shades into.
 */
final class GradientBrush {
  static final Paint DEFAULT = new Paint(255, 255, 255);

  private GradientBrush() {
  }
}
