/*
 * Declares a public interface that is empty of methods and constants.
 */
package v.U;

public interface sn {
}
