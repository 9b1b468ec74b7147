/*
 * Declares an empty public interface that has no methods or constants.
 */
package app.realizer;

public interface vO {
}
