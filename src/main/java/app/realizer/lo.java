/*
 * Declares a public interface that declares no methods and no constants.
 */
package app.realizer;

public interface lo {
}
