/*
 * Static helpers for off-screen images. draw makes an ARGB image the size of the bounds times the
 * zoom, maps model coordinates onto it and lets a painter fill it; render, renderRaster and
 * renderRasterized wrap draw at the target's zoom or at 1. A static map keeps a list of
 * AnimationCallbacks per target, and step calls them in registration order.
 */
package app.realizer;

import java.awt.Composite;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Renders painters into images for the view animations and converts and composites those images.
 * It also keeps the callbacks registered for animated targets; step steps those of one target.
 */
final class ImageRenderer {
  /**
   * GraphSettings does not override equals, so targets are matched by identity. A list is created
   * on the first register and removed once it is empty.
   */
  private static final Map<GraphSettings, List<AnimationCallback>> registered = new HashMap<>();

  private ImageRenderer() {
  }

  static void register(GraphSettings target, AnimationCallback callback) {
    registered.computeIfAbsent(target, t -> new ArrayList<>()).add(callback);
  }

  static void unregister(GraphSettings target, AnimationCallback callback) {
    List<AnimationCallback> callbacks = registered.get(target);
    // The target must currently be registered; for a target that was never registered, get returns
    // a null list.
    callbacks.remove(callback);
    if (callbacks.isEmpty()) {
      registered.remove(target);
    }
  }

  static void step(GraphSettings target) {
    // An unknown target steps nothing.
    for (AnimationCallback callback : registered.getOrDefault(target, List.of())) {
      callback.step();
    }
  }

  /**
   * The area bounds (model coordinates) as the target shows it, at the target's zoom.
   */
  static BufferedImage render(Renderable painter, Rectangle bounds, ViewTarget target) {
    return draw(painter, bounds, target.getZoom());
  }

  /**
   * The area bounds at zoom 1.
   */
  static RasterImage renderRaster(Renderable painter, Rectangle bounds) {
    return new RasterImage(draw(painter, bounds, 1.0D), bounds);
  }

  static RasterImage renderRasterized(Renderable painter, Rectangle bounds, ViewTarget target) {
    return new RasterImage(render(painter, bounds, target), bounds);
  }

  private static BufferedImage draw(Renderable painter, Rectangle bounds, double zoom) {
    // Sizes round up so partial pixels are kept: bounds of 10 by 5 at zoom 1.5 give a 15 by 8
    // image.
    BufferedImage image = new BufferedImage((int) Math.ceil(bounds.width * zoom), (int) Math.ceil(bounds.height * zoom), BufferedImage.TYPE_INT_ARGB);
    Graphics2D g = image.createGraphics();
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    // Scaling comes before translating, so the shift is in model units and the model point
    // (bounds.x, bounds.y) lands on pixel (0, 0).
    g.scale(zoom, zoom);
    g.translate(-bounds.x, -bounds.y);
    painter.paint(g);
    g.dispose();
    return image;
  }

  /**
   * Filters src through op, a BufferedImageOp, into dest; a null dest gets a new image.
   */
  static BufferedImage convert(Object op, BufferedImage src, BufferedImage dest) {
    return ((BufferedImageOp) op).filter(src, dest);
  }

  /**
   * Draws src over all of dest through composite, a java.awt.Composite.
   */
  static void apply(Object composite, BufferedImage src, BufferedImage dest) {
    Graphics2D g = dest.createGraphics();
    g.setComposite((Composite) composite);
    g.drawImage(src, 0, 0, dest.getWidth(), dest.getHeight(), null);
    g.dispose();
  }
}
