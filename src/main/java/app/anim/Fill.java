/*
 * Declares how animation paints are composited over a shape as a run progresses.
 */
package app.anim;

import java.awt.Composite;

/**
 * How an animation's paints are laid over a shape at a given fraction of its run.
 */
public interface Fill {
  Composite composite(double fraction);
}
