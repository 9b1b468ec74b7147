/*
 * Animates a shape outline by rendering the painter's area into a raster and wrapping it. The
 * wrapper goes to the animation, the canvas and the optional callback before the base update runs.
 */
package app.realizer;

import java.awt.Rectangle;

import app.anim.Fill;
import app.anim.Paint;
import app.anim.Point;

class OutlineAnimation extends ShapeAnimation
{
  OutlineAnimation(GraphicsPainter painter, ViewCanvas canvas, SelectionModel model, AnimationListener listener, long duration, AnimationCallback callback, ViewTarget target)
  {
    // The selection model supplies both paints and both points, and also serves as the fill.
    this(painter, canvas, SelectionModel.primaryPaint(model), SelectionModel.secondaryPaint(model), SelectionModel.startPoint(model), SelectionModel.endPoint(model), model, listener, duration, callback, target);
  }
  
  OutlineAnimation(GraphicsPainter painter, ViewCanvas canvas, Paint startPaint, Paint endPaint, Point startPoint, Point endPoint, Fill fill, AnimationListener listener, long duration, AnimationCallback callback, ViewTarget target)
  {
    super(painter, canvas, startPaint, endPaint, startPoint, endPoint, fill, listener, duration, callback, target);
  }
  
  public void update()
  {
    Rectangle bounds = new Rectangle(painter.getBounds());
    // A 10-pixel margin goes on each side, so 100x50 at (0, 0) becomes 120x70 at (-10, -10).
    bounds.grow(10, 10);
    
    RasterImage raster = ImageRenderer.renderRasterized(painter, bounds, target);
    
    wrapper = new ImageWrapper(raster);
    setImage(wrapper);
    
    canvas.setImage(wrapper);
    
    if (callback != null) {
      callback.onImage(wrapper);
    }
    
    super.update();
  }
}
