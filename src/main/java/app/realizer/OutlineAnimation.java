package app.realizer;

import java.awt.Rectangle;

import app.anim.Fill;
import app.anim.Paint;
import app.anim.Point;

class OutlineAnimation extends ShapeAnimation
{
  /**
   * Paints, points and the fill come from the selection model, which is itself passed as the Fill.
   */
  OutlineAnimation(GraphicsPainter renderer, ViewCanvas canvas, SelectionModel layout, AnimationListener owner, long duration, AnimationCallback callback, ViewTarget target)
  {
    this(renderer, canvas, SelectionModel.primaryPaint(layout), SelectionModel.secondaryPaint(layout), SelectionModel.startPoint(layout), SelectionModel.endPoint(layout), layout, owner, duration, callback, target);
  }
  
  OutlineAnimation(GraphicsPainter renderer, ViewCanvas canvas, Paint outlinePaint, Paint fillPaint, Point outlinePoint, Point fillPoint, Fill outline, AnimationListener listener, long duration, AnimationCallback callback, ViewTarget target)
  {
    super(renderer, canvas, outlinePaint, fillPaint, outlinePoint, fillPoint, outline, listener, duration, callback, target);
  }
  
  /**
   * Renders with a 10-pixel margin and shows the raster on the canvas. The callback sees it before
   * super.update.
   */
  public void update()
  {
    Rectangle bounds = new Rectangle(painter.getBounds());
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
