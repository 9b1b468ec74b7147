/*
 * Mouse adapter base for canvas edit modes. It holds the canvas, the last mouse event and a parent
 * mode. Its coordinate and hit-test helpers go through the canvas, so a mode needs a canvas before
 * they are used.
 */
package app.realizer;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Base of the edit modes of a canvas. The canvas passes its mouse events to the mode installed with
 * ViewCanvas.setEditMode; a mode made from a ViewContext hands control back to the context's parent
 * mode through reactivateParent.
 */
public class BaseEditMode extends MouseAdapter {
  protected MouseEvent lastEvent;
  ViewCanvas canvas;
  private BaseEditMode parent;
  
  /**
   * Leaves canvas and parent null; only package code can set canvas afterwards.
   */
  public BaseEditMode() {
  }
  
  public BaseEditMode(ViewContext ctx) {
    canvas = ctx.canvas;
    parent = ctx.parent;
  }
  
  public ViewCanvas getCanvas() {
    return canvas;
  }
  
  /**
   * Installs the parent mode on the canvas again. A mode without a parent stays installed.
   */
  public void reactivateParent() {
    // Installing the parent on the canvas hands the following mouse events to it.
    if (parent != null) {
      canvas.setEditMode(parent);
    }
  }
  
  protected double toModelX(int x) {
    return canvas.toModelX(x);
  }
  
  protected double toModelY(int y) {
    return canvas.toModelY(y);
  }
  
  protected HitTarget findHitTarget(double x, double y) {
    // Builds a new HitTarget on every call; nothing is cached.
    return new HitTarget(canvas, x, y);
  }
}
