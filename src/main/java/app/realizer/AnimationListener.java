/*
 * Callback pair for the start and end of an animation.
 */
package app.realizer;

/**
 * Hears when a view animation starts and when it ends.
 */
public interface AnimationListener {
  void animationStarted(ViewAnimation animation);

  void animationEnded(ViewAnimation animation);
}
