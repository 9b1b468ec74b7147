/*
 * Declares a public interface with an empty body and nothing inherited.
 */
package v.U;

public interface vP {
}
