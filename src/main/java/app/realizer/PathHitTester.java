/*
 * Tests a point against a path element's GeneralPath within a graphics context, either as a yes/no
 * check or as an index.
 */
package app.realizer;

import java.awt.geom.GeneralPath;

public interface PathHitTester {
   boolean intersects(GraphicsContext context, PathElement element, GeneralPath path, double x, double y);

   int getHitIndex(GraphicsContext context, PathElement element, GeneralPath path, double x, double y);
}
