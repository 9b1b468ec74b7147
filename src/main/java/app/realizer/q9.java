/*
 * Declares an empty public interface: nothing to implement, nothing inherited.
 */
package app.realizer;

public interface q9 {
}
