/*
 * Paints a SelectionHandle with suppression forced on and reports its bounds. The bounds come back
 * in one reused rectangle, which callers copy before changing it.
 */
package app.realizer;

import java.awt.Graphics2D;
import java.awt.Rectangle;

final class BoundsPainter implements GraphicsPainter
{
  private final SelectionHandle handle;
  private final Rectangle bounds;
  
  BoundsPainter(SelectionHandle handle)
  {
    this.handle = handle;
    bounds = new Rectangle();
  }
  
  public void paint2(Graphics2D g) {}
  
  public void paint(Graphics2D g)
  {
    // The prior flag is restored afterwards, so painting leaves the handle's state as it was.
    boolean wasSuppressed = handle.isSuppressed();
    handle.setSuppressed(true);
    handle.paintHandle(g);
    handle.setSuppressed(wasSuppressed);
  }
  
  public Rectangle getBounds() {
    // Setting width and height to -1 starts each call from an empty rectangle before fillBounds
    // runs.
    bounds.width = -1;
    bounds.height = -1;
    handle.fillBounds(bounds);
    
    return bounds;
  }
}
