/*
 * Declares an empty public interface in a nested package, with no members.
 */
package v.U.v;

public interface va {
}
