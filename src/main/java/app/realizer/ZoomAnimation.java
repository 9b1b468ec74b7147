/*
 * Animates the zoom of a ViewTarget from its value at update time to a fixed target zoom; restore
 * returns to that starting value.
 */
package app.realizer;

final class ZoomAnimation extends ViewAnimation
{
  private final double targetZoom;
  private final ViewTarget target;
  private final AnimationCallback callback;
  private double startLog;
  private double endLog;
  private static final double LOG2 = Math.log(2.0D);
  private double start;
  
  public ZoomAnimation(ViewTarget target, double zoom, AnimationListener listener, long duration, AnimationCallback callback)
  {
    super(listener, duration);
    this.target = target;
    targetZoom = zoom;
    this.callback = callback;
    
    // Both zoom values must be positive for the base-2 logs to be finite.
    this.endLog = (Math.log(zoom) / LOG2);
    start = target.getZoom();
  }
  
  public void update() {
    start = target.getZoom();
    startLog = (Math.log(start) / LOG2);
    
    super.update();
  }
  
  public void interpolate(double fraction) {
    // Interpolate on a log2 scale so zooming feels uniform.
    if (fraction < 1.0D) {
      // From zoom 1 to 4, fraction 0.5 gives 2^(0.5 * 0 + 0.5 * 2) = 2, not the linear 2.5.
      target.setZoom(Math.pow(2.0D, (1.0D - fraction) * startLog + fraction * endLog));
    }
    
    // The last frame sets the exact target, free of log and pow rounding.
    if (fraction == 1.0D) {
      target.setZoom(targetZoom);
    }
    
    if (callback != null) {
      callback.step();
    }
  }
  
  void restore()
  {
    target.setZoom(start);
  }
}
