/*
 * Fixes a label's box at construction; the inherited setters can still move or resize it later.
 */
package app.realizer;

/**
 * A label of an edge, in a box given in model coordinates. It is selected through the canvas like
 * any selection handle.
 */
public class EdgeLabel extends SelectionHandle {
  public EdgeLabel(double x, double y, double width, double height) {
    setPosition(x, y);
    setSize(width, height);
  }
}
