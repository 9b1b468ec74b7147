/*
 * Empty class with no fields or methods of its own.
 */
package app.realizer;

public class PathElement {
}
