package v.U;

/**
 * Declares a public interface that declares no methods and no constants.
 */
public interface vw {
}
