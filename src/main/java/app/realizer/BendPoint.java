/*
 * Holds fixed model coordinates together with a mutable selection flag.
 */
package app.realizer;

/**
 * A bend of an edge at a model point. It keeps its own selection flag.
 */
public class BendPoint {
  final double x;
  final double y;
  private boolean selected;
  
  public BendPoint(double x, double y) {
    this.x = x;
    this.y = y;
  }
  
  public boolean isSelected() {
    return selected;
  }
  
  public void setSelected(boolean selected) {
    this.selected = selected;
  }
}
