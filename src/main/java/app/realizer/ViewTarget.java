/*
 * ViewCanvas implements this contract, with zoom as pixels per model unit and position as the
 * model point at the top left corner.
 */
package app.realizer;

import java.awt.geom.Point2D;

/**
 * A view that can be zoomed, moved and drawn on: its position is the model point at its top left
 * corner.
 */
public interface ViewTarget {
  double getZoom();

  void setZoom(double zoom);

  Point2D getPosition();

  void setPosition(double x, double y);

  void addRenderable(Renderable renderable);

  void removeRenderable(Renderable renderable);

  void refresh();
}
