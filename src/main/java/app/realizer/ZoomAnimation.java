package app.realizer;

final class ZoomAnimation extends ViewAnimation
{
  private final double targetZoom;
  private final ViewTarget target;
  private final AnimationCallback delta;
  private double end;
  private double endValRegex;
  private static final double LOG2 = Math.log(2.0D);
  private double start;
  
  public ZoomAnimation(ViewTarget target, double endValRegex, AnimationListener owner, long duration, AnimationCallback delta)
  {
    super(owner, duration);
    this.target = target;
    targetZoom = endValRegex;
    this.delta = delta;
    
    this.endValRegex = (Math.log(endValRegex) / LOG2);
    start = target.getZoom();
  }
  
  /**
   * The starting zoom is read when the animation runs, not when it is built. restore goes back to
   * that value.
   */
  public void update() {
    start = target.getZoom();
    end = (Math.log(start) / LOG2);
    
    super.update();
  }
  
  public void interpolate(double fraction) {
    // Interpolate on a log2 scale so zooming feels uniform.
    if (fraction < 1.0D) {
      // For example, zooming from 1 to 4 at fraction 0.5 gives 2^1 = 2, not 2.5.
      target.setZoom(Math.pow(2.0D, (1.0D - fraction) * end + fraction * endValRegex));
    }
    
    // The last frame sets the exact target, so no rounding from log and pow remains.
    if (fraction == 1.0D) {
      target.setZoom(targetZoom);
    }
    
    // The callback runs on every frame.
    if (delta != null) {
      delta.step();
    }
  }
  
  void restore()
  {
    target.setZoom(start);
  }
}
