/*
 * Animates a shape by running a rendered snapshot through a table of color steps. update renders
 * the painter's area twice: it keeps a BufferedImage in image, and it shows a wrapped raster on
 * the canvas and passes it to the callback. interpolate then picks one table row per frame and
 * converts the image with it. update must run before interpolate, which reads both image and
 * wrapper.
 */
package app.realizer;

import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import app.anim.Fill;
import app.anim.Paint;

final class ColorMapAnimation extends ShapeAnimation {
  private final boolean reversed;
  private BufferedImage image;
  
  ColorMapAnimation(GraphicsPainter painter, ViewCanvas canvas, Paint startPaint, Fill fill, boolean reversed, AnimationListener listener, long duration, AnimationCallback callback, ViewTarget target) {
    super(painter, canvas, startPaint, GradientBrush.DEFAULT, ColorScheme.START, ColorScheme.END, fill, listener, duration, callback, target);
    
    this.reversed = reversed;
  }
  
  public void update() {
    Rectangle bounds = new Rectangle(painter.getBounds());
    // A 20-pixel margin goes on each side, so 100x50 bounds become 140x90.
    bounds.grow(20, 20);
    
    image = ImageRenderer.render(painter, bounds, target);
    
    RasterImage raster = ImageRenderer.renderRaster(painter, bounds);
    
    wrapper = new ImageWrapper(raster);
    setImage(wrapper);
    
    canvas.setImage(wrapper);
    
    if (callback != null) {
      callback.onImage(wrapper);
    }
    
    super.update();
  }
  
  public void interpolate(double fraction) {
    super.interpolate(fraction);
    
    // With a five-row table, fraction 0.3 gives rint(1.2) = 1, and reversed turns it into 4 - 1 =
    // 3.
    int row = (int)Math.rint(fraction * (ColorTable.ENTRIES.length - 1));
    
    if (reversed) {
      row = ColorTable.ENTRIES.length - 1 - row;
    }
    
    BufferedImage img = ImageRenderer.convert(ColorTable.ENTRIES[row][0], image, null);
    
    RasterImage raster = RasterImage.copyOf(ImageWrapper.rasterOf(wrapper));
    
    ImageRenderer.apply(ColorTable.ENTRIES[row][1], img, raster);
  }
  
  public void end() {
    super.end();
    
    image = null;
  }
}
