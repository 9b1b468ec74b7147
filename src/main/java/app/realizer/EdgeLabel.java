package app.realizer;

/**
 * A label of an edge, in a box given in model coordinates. It is selected through the canvas like
 * any selection handle.
 */
public class EdgeLabel extends SelectionHandle {
  final GraphSettings box = new GraphSettings();
  
  public EdgeLabel(double x, double y, double width, double height) {
    box.setPosition(x, y);
    box.setSize(width, height);
  }
}
