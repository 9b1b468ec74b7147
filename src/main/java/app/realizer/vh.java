/*
 * Finds the id of the hot spot at point x, y, using the bounds held in settings.
 */
package app.realizer;

public interface vh {
   byte findHotSpot(GraphSettings settings, double x, double y);
}
