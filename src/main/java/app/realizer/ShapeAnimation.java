/*
 * Base for view animations that tint a pre-rendered image over time. A subclass supplies the image
 * through setImage, which keeps a copy of its pixels. Each interpolate call restores that copy and
 * paints the gradient again, so frames never build on each other. It draws into the wrapper's own
 * raster, so whatever shows the wrapper shows the frame.
 */
package app.realizer;

import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.image.Raster;

import app.anim.Fill;
import app.anim.Paint;
import app.anim.Point;

/**
 * Animates the image of a painter on the canvas: each frame starts from the image as rendered and
 * lays a gradient from the start paint at the start point to the end paint at the end point over
 * the painted pixels, through the fill's composite for that fraction. The points are fractions of
 * the image's width and height.
 */
abstract class ShapeAnimation extends ViewAnimation {
  protected final GraphicsPainter painter;
  protected final ViewCanvas canvas;
  protected final ViewTarget target;
  protected final AnimationCallback callback;
  protected ImageWrapper wrapper;
  private final Paint startPaint;
  private final Paint endPaint;
  private final Point startPoint;
  private final Point endPoint;
  private final Fill fill;
  private Raster rendered;

  ShapeAnimation(GraphicsPainter painter, ViewCanvas canvas, Paint startPaint, Paint endPaint, Point startPoint, Point endPoint, Fill fill, AnimationListener listener, long duration, AnimationCallback callback, ViewTarget target) {
    super(listener, duration);
    this.painter = painter;
    this.canvas = canvas;
    this.startPaint = startPaint;
    this.endPaint = endPaint;
    this.startPoint = startPoint;
    this.endPoint = endPoint;
    this.fill = fill;
    this.callback = callback;
    this.target = target;
  }

  /**
   * Takes the image to animate and keeps a copy of its pixels as rendered.
   */
  protected void setImage(ImageWrapper wrapper) {
    // setImage must run before the first interpolate, or wrapper and rendered are still null.
    this.wrapper = wrapper;
    // getData returns a copy, so later drawing into the image leaves this copy intact.
    rendered = ImageWrapper.rasterOf(wrapper).getData();
  }

  public void interpolate(double fraction) {
    RasterImage image = ImageWrapper.rasterOf(wrapper);
    image.setData(rendered);
    int w = image.getWidth();
    int h = image.getHeight();
    Graphics2D g = image.createGraphics();
    g.setComposite(fill.composite(fraction));
    // The points scale by the image size: a start of (0, 0.5) and an end of (1, 0.5) on a 200 by
    // 40 image run the gradient from (0, 20) to (200, 20).
    g.setPaint(new GradientPaint((float) (startPoint.getX() * w), (float) (startPoint.getY() * h), startPaint, (float) (endPoint.getX() * w), (float) (endPoint.getY() * h), endPaint));
    g.fillRect(0, 0, w, h);
    g.dispose();
  }
}
