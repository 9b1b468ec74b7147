/*
 * Declares an empty public interface: no methods, constants or supertypes.
 */
package v.U;

public interface vg {
}
