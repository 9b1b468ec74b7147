/*
 * Declares an empty public interface; implementing it adds no behaviour.
 */
package app.realizer;

public interface lw {
}
