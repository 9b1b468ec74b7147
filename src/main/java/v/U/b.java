/*
 * Declares a public interface with an empty body and no supertypes.
 */
package v.U;

public interface b {
}
