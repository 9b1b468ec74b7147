/*
 * Draws its RasterImage scaled into the raster's model bounds, so an image rendered at any zoom
 * lands at model size. getBounds hands out a copy that the caller may change freely.
 */
package app.realizer;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * The image of an animation as the canvas shows it: its raster drawn over the area it covers.
 */
class ImageWrapper implements Renderable {
  private final RasterImage raster;

  ImageWrapper(RasterImage raster) {
    this.raster = raster;
  }

  static RasterImage rasterOf(ImageWrapper wrapper) {
    return wrapper.raster;
  }

  public void paint(Graphics2D g) {
    Rectangle b = raster.bounds;
    g.drawImage(raster, b.x, b.y, b.width, b.height, null);
  }

  public Rectangle getBounds() {
    return new Rectangle(raster.bounds);
  }
}
