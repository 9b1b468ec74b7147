/*
 * Declares a public class with no fields or methods beyond the default constructor.
 */
package v.geom;

public class Polyline {
}
