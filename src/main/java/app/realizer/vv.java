/*
 * Declares an empty public interface with no methods and no constants.
 */
package app.realizer;

public interface vv {
}
