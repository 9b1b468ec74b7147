/*
 * Declares an empty public interface with no methods or constants.
 */
package v.U;

public interface Hr {
}
