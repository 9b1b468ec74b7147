/*
 * Non-instantiable holder; the registry is created once when the class loads, with a null
 * argument, and is never replaced.
 */
package app.realizer;

/**
 * Holds the one RouteRegistry callers bind their holders through.
 */
public final class RegistryAccess {
    private static final RouteRegistry registry = new RouteRegistry(null);

    private RegistryAccess() {
    }

    public static RouteRegistry getRouteRegistry() {
        return registry;
    }
}
