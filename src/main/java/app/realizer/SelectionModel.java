/*
 * Immutable holder of two paints and two points, which the static accessors hand to package code.
 * As a Fill it uses SRC_ATOP, so the overlay lands only where the destination already has pixels.
 */
package app.realizer;

import java.awt.AlphaComposite;
import java.awt.Composite;

import app.anim.Fill;
import app.anim.Paint;
import app.anim.Point;

/**
 * The look of a selection: a primary paint at the start point shading into a secondary paint at
 * the end point. As a Fill it lays them over a shape's pixels, fading out as the animation runs.
 */
public class SelectionModel implements Fill {
  private final Paint primaryPaint;
  private final Paint secondaryPaint;
  private final Point startPoint;
  private final Point endPoint;

  public SelectionModel(Paint primaryPaint, Paint secondaryPaint, Point startPoint, Point endPoint) {
    this.primaryPaint = primaryPaint;
    this.secondaryPaint = secondaryPaint;
    this.startPoint = startPoint;
    this.endPoint = endPoint;
  }

  public Composite composite(double fraction) {
    // Alpha is 1 minus fraction: fraction 0.25 gives alpha 0.75. fraction must stay within 0 to 1,
    // because getInstance rejects alphas outside that range.
    return AlphaComposite.getInstance(AlphaComposite.SRC_ATOP, (float) (1.0D - fraction));
  }

  static Paint primaryPaint(SelectionModel model) {
    return model.primaryPaint;
  }

  static Paint secondaryPaint(SelectionModel model) {
    return model.secondaryPaint;
  }

  static Point startPoint(SelectionModel model) {
    return model.startPoint;
  }

  static Point endPoint(SelectionModel model) {
    return model.endPoint;
  }
}
