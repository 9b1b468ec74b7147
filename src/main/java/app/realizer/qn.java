/*
 * Declares a public interface that is empty of methods and constants.
 */
package app.realizer;

public interface qn {
}
