package app.realizer;

/**
 * A label of a node, in a box given in model coordinates. It is selected through the canvas like
 * any selection handle.
 */
public class NodeLabel extends SelectionHandle {
  /**
   * Fixes the label's box at construction; the inherited setters can still move or resize it.
   */
  public NodeLabel(double x, double y, double width, double height) {
    setPosition(x, y);
    setSize(width, height);
  }
}
