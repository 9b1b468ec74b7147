/*
 * Declares an empty public interface; it requires nothing of implementers.
 */
package v.U;

public interface oN {
}
