/*
 * Animates a snapshot. update renders the painter's area with a 10-pixel margin into a raster,
 * builds a Snapshot from it and installs it on the canvas. interpolate advances its progress, and
 * end notifies the callback before removing it.
 */
package app.realizer;

import java.awt.Rectangle;

final class SnapshotAnimation extends ViewAnimation
{
  private Snapshot snapshot;
  private final ViewCanvas canvas;
  private final boolean highQuality;
  private final AnimationCallback callback;
  private final GraphicsPainter painter;
  private final ViewTarget target;
  
  public SnapshotAnimation(GraphicsPainter painter, ViewCanvas canvas, boolean highQuality, AnimationListener listener, long duration, AnimationCallback callback, ViewTarget target)
  {
    super(listener, duration);
    this.painter = painter;
    this.canvas = canvas;
    this.highQuality = highQuality;
    this.callback = callback;
    this.target = target;
  }
  
  public void update() {
    Rectangle bounds = new Rectangle(painter.getBounds());
    bounds.grow(10, 10);
    
    RasterImage image = ImageRenderer.renderRasterized(painter, bounds, target);
    
    // The last-but-one argument is the larger of width/4 and height/4, capped at 16: 40x20 gives
    // 10, and 200x100 gives 16.
    snapshot = Snapshot.create(image, bounds, Math.min(16, Math.max((int)Math.rint(bounds.getWidth() / 4.0D), (int)Math.rint(bounds.getHeight() / 4.0D))), highQuality);
    
    canvas.setSnapshot(snapshot);
    
    if (callback != null) {
      callback.onSnapshot(snapshot);
    }
    
    super.update();
  }
  
  public void interpolate(double fraction) {
    // snapshot is set only in update, so update must run before this.
    snapshot.setProgress(fraction);
  }
  
  public void end() {
    if (callback != null) {
      callback.onSnapshotEnd(snapshot);
    }
    canvas.removeSnapshot(snapshot);
    
    snapshot = null;
    
    super.end();
  }
}
