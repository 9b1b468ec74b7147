/*
 * Holds the view that every ZoomAction made here acts on; each call makes a new action.
 */
package app.realizer;

/**
 * Zoom controls for a view: hands out actions that set a fixed zoom.
 */
public class ZoomControl {
  final ViewCanvas view;

  public ZoomControl(ViewCanvas view) {
    this.view = view;
  }

  public ViewAction createZoomAction(double zoom) {
    return new ZoomAction(this, zoom);
  }
}
