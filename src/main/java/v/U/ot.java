/*
 * Declares a public interface with no members and no parent interfaces.
 */
package v.U;

public interface ot {
}
