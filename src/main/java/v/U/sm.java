/*
 * Declares an empty public interface with no methods and no constants.
 */
package v.U;

public interface sm {
}
