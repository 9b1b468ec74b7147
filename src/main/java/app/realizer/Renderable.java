/*
 * Implemented by DefaultProxy, ImageWrapper, Snapshot and the overlay's drawables.
 */
package app.realizer;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * Something the view paints, with the area it covers.
 */
public interface Renderable {
  void paint(Graphics2D g);

  Rectangle getBounds();
}
