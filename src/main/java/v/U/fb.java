/*
 * Declares a public interface that declares no methods and no constants.
 */
package v.U;

public interface fb {
}
