/*
 * Declares an interface with one method, install, which takes a ContextHolder and returns nothing.
 */
package v.U;

import app.realizer.ContextHolder;

public interface vu {
    void install(ContextHolder holder);
}
