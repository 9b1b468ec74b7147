/*
 * Holds an animation's listener and duration. update and end only report the start and the finish
 * to that listener, while subclasses supply interpolate for each frame.
 */
package app.realizer;

/**
 * An animation of the view over a fixed duration: update when it starts, interpolate with the
 * elapsed fraction (0 to 1) on every frame, end when it is done. Its listener hears of the start
 * and the end. An AnimationPlayer plays it.
 */
public abstract class ViewAnimation {
  private final AnimationListener listener;
  private final long duration;

  /**
   * The listener must be non-null: update and end call it without a check.
   */
  protected ViewAnimation(AnimationListener listener, long duration) {
    this.listener = listener;
    this.duration = duration;
  }

  public long getDuration() {
    return duration;
  }

  public void update() {
    listener.animationStarted(this);
  }

  public abstract void interpolate(double fraction);

  /**
   * Steps the callbacks this animation registered with ImageRenderer after a frame; the player
   * calls it. Only TimedSnapshot registers any (ZoomAnimation steps its own in interpolate).
   */
  void step() {
  }

  public void end() {
    listener.animationEnded(this);
  }
}
