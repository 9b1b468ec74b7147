/*
 * Declares a public interface that has no members and extends nothing.
 */
package app.realizer;

public interface l6 {
}
