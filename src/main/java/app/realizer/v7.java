/*
 * Declares a public interface with an empty body and no supertypes.
 */
package app.realizer;

public interface v7 {
}
