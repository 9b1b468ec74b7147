/*
 * A BufferedImage that shares the given image's raster and colour model, so drawing into either
 * shows in both. It adds the model bounds its pixels cover and carries no properties.
 */
package app.realizer;

import java.awt.Rectangle;
import java.awt.image.BufferedImage;

/**
 * A rendered image and the area of the model it covers.
 */
class RasterImage extends BufferedImage {
  final Rectangle bounds;

  RasterImage(BufferedImage image, Rectangle bounds) {
    super(image.getColorModel(), image.getRaster(), image.isAlphaPremultiplied(), null);
    this.bounds = bounds;
  }

  /**
   * A second image over the same raster: what is drawn into it shows wherever the first is shown.
   */
  static RasterImage copyOf(RasterImage image) {
    return new RasterImage(image, image.bounds);
  }
}
