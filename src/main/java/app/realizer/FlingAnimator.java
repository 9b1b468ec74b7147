/*
 * Drives a fling: each timer tick moves a ViewTarget's position by step along a unit direction
 * taken from the last velocity, then refreshes the target. start binds the target and records
 * where the grab point sat relative to it, so getPosition can report that point as the target
 * moves. A Renderable can be added to or removed from the target. The added flag keeps that
 * bookkeeping consistent when the target or the renderable changes.
 */
package app.realizer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.Point2D;

import app.geom.Point2;
import app.geom.Vector2D;

public class FlingAnimator implements ActionListener {
  private double speedFactor;
  private double deltaX;
  private double deltaY;
  private double step;
  
  /**
   * Null until a start call receives a non-null target; setVelocity and actionPerformed use it
   * without a check.
   */
  private ViewTarget target;
  private boolean initialized;
  private Renderable renderable = new DefaultProxy(this);
  private double offsetX;
  private double offsetY;
  private boolean added;
  private double dx;
  private double dy;
  
  public FlingAnimator(ViewTarget target, double x, double y) {
    speedFactor = 1.0D;
    
    start(target, x, y);
  }
  
  public void start(ViewTarget target, double x, double y)
  {
    if (target == null) {
      return;
    }
    
    // The renderable is taken off the old target before switching, so it is not left behind there.
    if ((added) && (this.target != null) && (renderable != null))
    {
      this.target.removeRenderable(renderable);
      
      added = false;
    }
    
    // Assigned before setVelocity, because setVelocity refreshes the target.
    this.target = target;
    
    setVelocity(0.0D, 0.0D);
    
    initialized = true;
    
    offsetY = (y - target.getPosition().getY());
    offsetX = (x - target.getPosition().getX());
    
    dx = 0.0D;
    dy = 0.0D;
    this.deltaX = 0.0D;
    this.deltaY = 0.0D;
  }
  
  public void setSpeedFactor(double speedFactor)
  {
    this.speedFactor = speedFactor;
  }
  
  public double getSpeedFactor() {
    return speedFactor;
  }
  
  public void setRenderable(Renderable anim) {
    if ((added) && (target != null) && (renderable != null))
    {
      target.removeRenderable(renderable);
      
      added = false;
    }
    
    // The new renderable is not added here; attach adds it.
    renderable = anim;
  }
  
  public Renderable getRenderable() {
    return renderable;
  }
  
  public void attach() {
    if (target == null) {
      return;
    }
    
    if ((!added) && (renderable != null))
    {
      target.addRenderable(renderable);
      added = true;
    }
    
    target.refresh();
  }
  
  public void detach() {
    if (target == null) {
      return;
    }
    
    if (added) {
      target.removeRenderable(renderable);
      added = false;
    }
    
    target.refresh();
  }
  
  public void setVelocity(double vx, double vy)
  {
    // For velocity (3, 4), length is 5, the direction is (0.6, 0.8) and step is speedFactor *
    // sqrt(5), about 2.24 with factor 1. speedFactor is read only here, so changing it affects
    // only later setVelocity calls.
    double length = Math.sqrt(vx * vx + vy * vy);
    dx = vx;
    dy = vy;
    if (length == 0.0D) {
      deltaX = 0.0D;
      deltaY = 0.0D;
      if (GraphSettings.enabled) {
        deltaX = (vx / length);
        deltaY = (vy / length);
      }
    } else {
      deltaX = (vx / length);
      deltaY = (vy / length);
    }
    step = (speedFactor * Math.sqrt(length));
    
    target.refresh();
  }
  
  public void actionPerformed(ActionEvent e) {
    move();
    
    target.refresh();
  }
  
  private void move() {
    Point2D pos = target.getPosition();
    
    target.setPosition(pos.getX() + deltaX * step, pos.getY() + deltaY * step);
  }
  
  /**
   * Returns the unit direction, not the raw velocity kept in dx and dy.
   */
  public Vector2D getVelocity()
  {
    return new Vector2D(deltaX, deltaY);
  }
  
  public Point2 getPosition() {
    double x = target.getPosition().getX() + offsetX;
    double y = target.getPosition().getY() + offsetY;
    
    return new Point2(x, y);
  }
  
  static ViewTarget getTarget(FlingAnimator animator) {
    return animator.target;
  }
  
  static double getOffsetX(FlingAnimator animator) {
    return animator.offsetX;
  }
  
  static double getOffsetY(FlingAnimator animator) {
    return animator.offsetY;
  }
  
  static double getDx(FlingAnimator animator) {
    return animator.dx;
  }
  
  static double getDy(FlingAnimator animator) {
    return animator.dy;
  }
  
  static double getDeltaX(FlingAnimator animator) {
    return animator.deltaX;
  }
  
  static double getDeltaY(FlingAnimator animator) {
    return animator.deltaY;
  }
}
