/*
 * Adapts a ViewRenderer to RenderTarget by forwarding the state query. Each paint overload, chosen
 * by the type of its second argument, goes to the matching renderer method.
 */
package app.realizer;

import java.awt.Graphics2D;

final class PainterAdapter implements RenderTarget
{
  private final ViewRenderer renderer;
  
  PainterAdapter(ViewRenderer renderer)
  {
    this.renderer = renderer;
  }
  
  public RenderState getState() {
    return renderer.getState();
  }
  
  public void paint(Graphics2D g2, GraphicsContext context) {
    renderer.paintContext(g2, context);
  }
  
  public void paint(Graphics2D g2, GraphSettings settings) {
    renderer.paintSettings(g2, settings);
  }
}
