/*
 * Supplies a render state and two paint callbacks; asRenderTarget wraps this renderer in a new
 * PainterAdapter each time it is called.
 */
package app.realizer;

import java.awt.Graphics2D;

/**
 * Paints a view's contexts and element boxes under its own method names; asRenderTarget shows it
 * as a RenderTarget.
 */
public interface ViewRenderer {
  RenderState getState();

  void paintContext(Graphics2D g, GraphicsContext context);

  void paintSettings(Graphics2D g, GraphSettings settings);

  default RenderTarget asRenderTarget() {
    return new PainterAdapter(this);
  }
}
