/*
 * Converts model coordinates to component pixels by subtracting the view position, scaling by the
 * zoom and rounding: model (110, 60) with position (100, 50) and zoom 2 shows at (20, 20).
 */
package app.realizer;

import java.awt.geom.Point2D;

import javax.swing.JPopupMenu;

/**
 * Shows a popup menu on a canvas at a point given in model coordinates.
 */
class PopupPlacer {
  static void show(ViewCanvas canvas, JPopupMenu popup, double x, double y) {
    Point2D position = canvas.getPosition();
    double zoom = canvas.getZoom();
    popup.show(canvas, (int) Math.round((x - position.getX()) * zoom),
        (int) Math.round((y - position.getY()) * zoom));
  }
}
