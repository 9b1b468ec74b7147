/*
 * Declares a public interface that has no members and extends nothing.
 */
package v.U;

public interface vW {
}
