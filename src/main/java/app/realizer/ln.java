/*
 * Declares an empty public interface with no methods or constants.
 */
package app.realizer;

public interface ln {
}
