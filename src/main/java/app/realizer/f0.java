/*
 * Declares an empty public interface: no methods, constants or supertypes.
 */
package app.realizer;

public interface f0 {
}
