/*
 * Extends Renderable with a second painting entry point, paint2, which also draws onto a
 * Graphics2D.
 */
package app.realizer;

import java.awt.Graphics2D;

interface GraphicsPainter extends Renderable {
   void paint2(Graphics2D gr);
}
