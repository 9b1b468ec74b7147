/*
 * Draws a fling for a FlingAnimator by rebuilding the line from the animator's current position
 * and velocity on every paint and bounds call, so the drawing and its reported area always agree.
 */
package app.realizer;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;

/**
 * What a FlingAnimator shows on its target: a dot at the fling's start point and a line along its
 * velocity.
 */
class DefaultProxy implements Renderable {
  private final FlingAnimator animator;

  DefaultProxy(FlingAnimator animator) {
    this.animator = animator;
  }

  private Line2D line() {
    Point2D start = animator.getPosition();
    return new Line2D.Double(start.getX(), start.getY(), start.getX() + FlingAnimator.getDx(animator), start.getY() + FlingAnimator.getDy(animator));
  }

  public void paint(Graphics2D g) {
    Line2D line = line();
    g.fill(new Ellipse2D.Double(line.getX1() - 3.0D, line.getY1() - 3.0D, 6.0D, 6.0D));
    g.draw(line);
  }

  public Rectangle getBounds() {
    Rectangle bounds = line().getBounds();
    // The dot reaches 3 units past the start point, so growing the bounds by 4 on each side keeps
    // the whole dot and its edge inside.
    bounds.grow(4, 4);
    return bounds;
  }
}
