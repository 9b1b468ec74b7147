/*
 * Abstract holder of one RouteContext, plus a static cache of classes loaded by name that starts
 * with every field null. The context is read through a public static accessor but set only through
 * a package-private one.
 */
package app.realizer;

/**
 * Something RouteRegistry.bind binds to a route context, such as an edge's view. The statics cache
 * the key classes RouteRegistry resolves by name, each loaded once.
 */
public abstract class ContextHolder {
    /**
     * Static and package-visible, so one cache is shared by all holders.
     */
    static Class smClass;
    static Class vUClass;
    static Class UoClass;
    static Class fbClass;
    static Class oNClass;
    static Class bClass;
    static Class vgClass;
    static Class HrClass;
    static Class snClass;
    static Class vWClass;
    static Class otClass;
    static Class vwClass;
    static Class vPClass;
    static Class vuClass;
    static Class REClass;
    static Class f9Class;

    private RouteContext context;

    /**
     * A class that cannot be loaded surfaces as IllegalArgumentException.
     */
    static Class loadClass(String name) {
        try {
            // Class.forName also initializes the class. A class that is missing raises an
            // IllegalArgumentException carrying the name and the cause.
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(name, e);
        }
    }

    public static RouteContext getContext(ContextHolder holder) {
        return holder.context;
    }

    /**
     * Only sets the field; contextChanged is not called here.
     */
    static void setContext(ContextHolder holder, RouteContext context) {
        holder.context = context;
    }

    /**
     * Called by bind after the new context is set and its vu installed.
     */
    protected abstract void contextChanged();
}
