/*
 * Declares a public interface with no members and no parent interfaces.
 */
package app.realizer;

public interface oK {
}
