/*
 * Declares an empty public interface; implementing it adds no behaviour.
 */
package v.U;

public interface vU {
}
