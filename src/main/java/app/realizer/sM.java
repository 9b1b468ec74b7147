/*
 * Declares an empty public interface; it requires nothing of implementers.
 */
package app.realizer;

public interface sM {
}
