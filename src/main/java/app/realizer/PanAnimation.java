/*
 * Pans a GraphSettings target in a straight line from its saved position to endPoint.
 */
package app.realizer;

import app.anim.Point;

final class PanAnimation extends TimedSnapshot
{
  public PanAnimation(GraphSettings target, Point end, AnimationListener listener, long duration, AnimationCallback callback)
  {
    super(target, end, listener, duration, callback);
  }
  
  public void interpolate(double fraction) {
    double oneMinus = 1.0D - fraction;
    
    // With savedX 0, endPoint x 100 and fraction 0.25, x becomes 0.75 * 0 + 0.25 * 100 = 25.
    target.setPosition(oneMinus * savedX + fraction * endPoint.getX(), oneMinus * savedY + fraction * endPoint.getY());
  }
}
