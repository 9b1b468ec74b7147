/*
 * Drives a ViewAnimation from a Swing timer that fires every frameDelay milliseconds. Nothing runs
 * until play is called. After the final frame the player stops its timer and ends the animation,
 * so each player plays once per play call.
 */
package app.realizer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

/**
 * Plays a view animation on a Swing timer: update when it starts, then on every tick interpolate
 * with the elapsed fraction of its duration, the last frame at exactly 1, then end. After each
 * frame the animation's own callbacks step and the view is refreshed.
 */
public class AnimationPlayer implements ActionListener {
  private final ViewAnimation animation;
  private final ViewTarget view;
  private final Timer timer;
  private long startTime;

  public AnimationPlayer(ViewAnimation animation, ViewTarget view, int frameDelay) {
    this.animation = animation;
    this.view = view;
    timer = new Timer(frameDelay, this);
  }

  public void play() {
    // Updates before taking the start time, so the setup work does not count as elapsed time.
    animation.update();
    startTime = System.currentTimeMillis();
    timer.start();
  }

  public void actionPerformed(ActionEvent e) {
    long elapsed = System.currentTimeMillis() - startTime;
    // Example: a 500 ms duration with 250 ms elapsed gives 0.5, and 600 ms elapsed gives 1. A
    // duration of 0 or less yields 1 at once, without any division.
    double fraction = elapsed >= animation.getDuration() ? 1.0D : (double) elapsed / animation.getDuration();
    animation.interpolate(fraction);
    animation.step();
    view.refresh();
    // The exact comparison works because 1.0 is assigned directly once the elapsed time reaches
    // the duration.
    if (fraction == 1.0D) {
      timer.stop();
      animation.end();
    }
  }
}
