package app.realizer;

import app.anim.Point;

final class PanAnimation extends TimedSnapshot
{
  public PanAnimation(GraphSettings ctrl, Point endEdit, AnimationListener topConstraint, long topProp, AnimationCallback delta)
  {
    super(ctrl, endEdit, topConstraint, topProp, delta);
  }
  
  /**
   * Linear interpolation per axis. At fraction 0.25 the result is 75% of the start plus 25% of the
   * end point.
   */
  public void interpolate(double fraction) {
    double oneMinus = 1.0D - fraction;
    
    target.setPosition(oneMinus * savedStart + fraction * stateLog.getX(), oneMinus * savedEnd + fraction * stateLog.getY());
  }
}
