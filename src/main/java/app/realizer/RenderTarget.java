/*
 * The second argument's static type decides which of the two paint overloads is called.
 */
package app.realizer;

import java.awt.Graphics2D;

/**
 * Paints a graphics context or the box of a graph element.
 */
public interface RenderTarget {
  RenderState getState();

  void paint(Graphics2D g, GraphicsContext context);

  void paint(Graphics2D g, GraphSettings settings);
}
