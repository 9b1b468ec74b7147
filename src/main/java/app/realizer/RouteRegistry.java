/*
 * Keeps a table of named route contexts, each a RouteContext holding one object per supported
 * type, and lets callers fill, query and attach them. A caller builds a Class-keyed bindings map,
 * often starting from createDefaultBindings, and passes it to register under a name. It then uses
 * lookup to fetch one bound object, or bind to attach the whole context to a ContextHolder. Every
 * type key is resolved through a static Class field on ContextHolder that loadClass fills on first
 * use and that is reused afterwards, so all registries share those cached classes. A separate
 * default context is built in the constructor and kept outside the named table.
 */
package app.realizer;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import v.U.*;

/**
 * Instances come only from the package-private constructor that takes a RegistryAccess, since the
 * no-argument constructor is private.
 */
public final class RouteRegistry {
    /**
     * Built once per registry, and the constructor sets its bend handler and path calculator; no
     * other field of it is set anywhere in this class.
     */
    private final RouteContext defaultContext = new RouteContext("DEFAULT");
    /**
     * Raw map from context name to RouteContext; register adds or replaces entries, unregister
     * removes them, and lookup and bind read them.
     */
    Map contexts;
    /**
     * Read-only view over the key set of contexts, so it follows later register and unregister
     * calls instead of being a snapshot; callers cannot add or remove names through it.
     */
    Set contextNames;

    /**
     * Sets up the default context and an empty named table; no named context exists until register
     * is called.
     */
    private RouteRegistry() {
        // Sets the same two members that register demands of every named context.
        defaultContext.bendHandler = new DefaultBendHandler();
        defaultContext.pathCalculator = new DefaultPathCalculator();
        this.contexts = new HashMap();
        // Wrapped once here; because keySet is a live view, getContextNames never needs to rebuild
        // it.
        this.contextNames = Collections.unmodifiableSet(this.contexts.keySet());
    }

    /**
     * Returns a fresh mutable map on each call, holding exactly the two bindings register insists
     * on: the ot key mapped to a DefaultBendHandler and the b key mapped to a
     * DefaultPathCalculator. Callers can add further Class keys before passing it to register.
     * Passed unchanged, it yields a context where lookup answers for those two types and returns
     * null for the other fourteen.
     */
    public Map createDefaultBindings() {
        Map bindings = new HashMap();
        Class otClass;
        try {
            // Lazy cache: the first call anywhere loads the class and stores it on ContextHolder,
            // and later calls reuse that stored Class object.
            if (ContextHolder.otClass == null) {
                otClass = ContextHolder.otClass = ContextHolder.loadClass("v.U.ot");
            } else {
                otClass = ContextHolder.otClass;
            }
        } catch (IllegalArgumentException e) {
            // Any IllegalArgumentException from loading passes on unchanged, and no map is
            // returned.
            throw e;
        }
        // Keys are the cached Class objects, the same ones register reads back, so entries built
        // here are found there.
        bindings.put(otClass, new DefaultBendHandler());
        Class bClass;
        try {
            if (ContextHolder.bClass == null) {
                bClass = ContextHolder.bClass = ContextHolder.loadClass("v.U.b");
            } else {
                bClass = ContextHolder.bClass;
            }
        } catch (IllegalArgumentException e2) {
            throw e2;
        }
        bindings.put(bClass, new DefaultPathCalculator());
        return bindings;
    }

    /**
     * Builds a new RouteContext from bindings, copying the value for each of the sixteen known
     * Class keys into its matching field, and leaves null for any key the map lacks. Extra keys
     * are ignored, and a non-null value that does not fit its field's cast fails with
     * ClassCastException. The context is stored only if both the b and ot entries are present;
     * otherwise IllegalArgumentException is thrown and the table is unchanged. Storing under an
     * existing name replaces the old context.
     */
    public void register(String contextName, Map bindings) {
        // Created before any check, so a failed registration just drops this object; nothing
        // reaches contexts until the final checks pass.
        RouteContext context = new RouteContext(contextName);
        Class smClass;
        try {
            if (ContextHolder.smClass == null) {
                smClass = ContextHolder.smClass = ContextHolder.loadClass("v.U.sm");
            } else {
                smClass = ContextHolder.smClass;
            }
        } catch (IllegalArgumentException e) {
            throw e;
        }
        // Map.get gives null for a missing key, which leaves this field null rather than failing;
        // only the b and ot fields are checked later.
        context.smInstance = (sm) bindings.get(smClass);
        Class vUClass;
        try {
            if (ContextHolder.vUClass == null) {
                vUClass = ContextHolder.vUClass = ContextHolder.loadClass("v.U.vU");
            } else {
                vUClass = ContextHolder.vUClass;
            }
        } catch (IllegalArgumentException e2) {
            throw e2;
        }
        context.vUInstance = (vU) bindings.get(vUClass);
        Class UoClass;
        try {
            if (ContextHolder.UoClass == null) {
                UoClass = ContextHolder.UoClass = ContextHolder.loadClass("v.U.Uo");
            } else {
                UoClass = ContextHolder.UoClass;
            }
        } catch (IllegalArgumentException e3) {
            throw e3;
        }
        context.uoInstance = (Uo) bindings.get(UoClass);
        Class fbClass;
        try {
            if (ContextHolder.fbClass == null) {
                fbClass = ContextHolder.fbClass = ContextHolder.loadClass("v.U.fb");
            } else {
                fbClass = ContextHolder.fbClass;
            }
        } catch (IllegalArgumentException e4) {
            throw e4;
        }
        context.fbInstance = (fb) bindings.get(fbClass);
        Class oNClass;
        try {
            if (ContextHolder.oNClass == null) {
                oNClass = ContextHolder.oNClass = ContextHolder.loadClass("v.U.oN");
            } else {
                oNClass = ContextHolder.oNClass;
            }
        } catch (IllegalArgumentException e5) {
            throw e5;
        }
        context.oNInstance = (oN) bindings.get(oNClass);
        Class bClass;
        try {
            if (ContextHolder.bClass == null) {
                bClass = ContextHolder.bClass = ContextHolder.loadClass("v.U.b");
            } else {
                bClass = ContextHolder.bClass;
            }
        } catch (IllegalArgumentException e6) {
            throw e6;
        }
        // The b entry fills pathCalculator, one of the two fields the final checks require.
        context.pathCalculator = (b) bindings.get(bClass);
        Class vgClass;
        try {
            if (ContextHolder.vgClass == null) {
                vgClass = ContextHolder.vgClass = ContextHolder.loadClass("v.U.vg");
            } else {
                vgClass = ContextHolder.vgClass;
            }
        } catch (IllegalArgumentException e7) {
            throw e7;
        }
        context.pathHitTester = (vg) bindings.get(vgClass);
        Class HrClass;
        try {
            if (ContextHolder.HrClass == null) {
                HrClass = ContextHolder.HrClass = ContextHolder.loadClass("v.U.Hr");
            } else {
                HrClass = ContextHolder.HrClass;
            }
        } catch (IllegalArgumentException e8) {
            throw e8;
        }
        context.hrInstance = (Hr) bindings.get(HrClass);
        Class snClass;
        try {
            if (ContextHolder.snClass == null) {
                snClass = ContextHolder.snClass = ContextHolder.loadClass("v.U.sn");
            } else {
                snClass = ContextHolder.snClass;
            }
        } catch (IllegalArgumentException e9) {
            throw e9;
        }
        context.snInstance = (sn) bindings.get(snClass);
        Class vWClass;
        try {
            if (ContextHolder.vWClass == null) {
                vWClass = ContextHolder.vWClass = ContextHolder.loadClass("v.U.vW");
            } else {
                vWClass = ContextHolder.vWClass;
            }
        } catch (IllegalArgumentException e10) {
            throw e10;
        }
        context.vWInstance = (vW) bindings.get(vWClass);
        Class otClass;
        try {
            if (ContextHolder.otClass == null) {
                otClass = ContextHolder.otClass = ContextHolder.loadClass("v.U.ot");
            } else {
                otClass = ContextHolder.otClass;
            }
        } catch (IllegalArgumentException e11) {
            throw e11;
        }
        // The ot entry becomes bendHandler, the other required field.
        context.bendHandler = (ot) bindings.get(otClass);
        Class vwClass;
        try {
            if (ContextHolder.vwClass == null) {
                vwClass = ContextHolder.vwClass = ContextHolder.loadClass("v.U.vw");
            } else {
                vwClass = ContextHolder.vwClass;
            }
        } catch (IllegalArgumentException e12) {
            throw e12;
        }
        context.vwInstance = (vw) bindings.get(vwClass);
        Class vPClass;
        try {
            if (ContextHolder.vPClass == null) {
                vPClass = ContextHolder.vPClass = ContextHolder.loadClass("v.U.vP");
            } else {
                vPClass = ContextHolder.vPClass;
            }
        } catch (IllegalArgumentException e13) {
            throw e13;
        }
        context.vPInstance = (vP) bindings.get(vPClass);
        Class vuClass;
        try {
            if (ContextHolder.vuClass == null) {
                vuClass = ContextHolder.vuClass = ContextHolder.loadClass("v.U.vu");
            } else {
                vuClass = ContextHolder.vuClass;
            }
        } catch (IllegalArgumentException e14) {
            throw e14;
        }
        context.vuInstance = (vu) bindings.get(vuClass);
        Class REClass;
        try {
            if (ContextHolder.REClass == null) {
                REClass = ContextHolder.REClass = ContextHolder.loadClass("v.U.RE");
            } else {
                REClass = ContextHolder.REClass;
            }
        } catch (IllegalArgumentException e15) {
            throw e15;
        }
        context.reInstance = (RE) bindings.get(REClass);
        Class f9Class;
        try {
            if (ContextHolder.f9Class == null) {
                f9Class = ContextHolder.f9Class = ContextHolder.loadClass("v.U.f9");
            } else {
                f9Class = ContextHolder.f9Class;
            }
        } catch (IllegalArgumentException e16) {
            throw e16;
        }
        context.f9Instance = (f9) bindings.get(f9Class);
        // Check order decides the message: with both b and ot missing, the caller sees the
        // PathCalculator message, not the BendHandler one.
        if (context.pathCalculator != null) {
            if (context.bendHandler == null) {
                throw new IllegalArgumentException("Need BendHandler instance!");
            }
            // HashMap.put replaces any context already stored under contextName; register does not
            // touch holders bound to the replaced context.
            this.contexts.put(contextName, context);
            return;
        }
        // Reached only when pathCalculator is null, whatever bendHandler holds.
        throw new IllegalArgumentException("Need PathCalculator instance!");
    }

    /**
     * Returns the object the named context holds for type, found by comparing type with == against
     * each cached Class in the same order register fills them. An unknown name, a type outside the
     * sixteen known ones, and a known type the context was registered without all give null, so a
     * null result alone cannot tell these cases apart. Each class is loaded only when the checks
     * reach it, so a match on sm never loads the later classes.
     */
    public Object lookup(String contextName, Class type) {
        // Only the named table is searched; the default context cannot be reached here.
        RouteContext context = (RouteContext) this.contexts.get(contextName);
        if (context != null) {
            Class smClass;
            try {
                if (ContextHolder.smClass == null) {
                    smClass = ContextHolder.smClass = ContextHolder.loadClass("v.U.sm");
                } else {
                    smClass = ContextHolder.smClass;
                }
                // Identity comparison: a Class of the same name from a different class loader does
                // not match here and falls through to the later checks.
                if (type == smClass) {
                    return context.smInstance;
                }
                Class vUClass;
                try {
                    if (ContextHolder.vUClass == null) {
                        vUClass = ContextHolder.vUClass = ContextHolder.loadClass("v.U.vU");
                    } else {
                        vUClass = ContextHolder.vUClass;
                    }
                    if (type == vUClass) {
                        return context.vUInstance;
                    }
                    Class UoClass;
                    try {
                        if (ContextHolder.UoClass == null) {
                            UoClass = ContextHolder.UoClass = ContextHolder.loadClass("v.U.Uo");
                        } else {
                            UoClass = ContextHolder.UoClass;
                        }
                        if (type == UoClass) {
                            return context.uoInstance;
                        }
                        Class fbClass;
                        try {
                            if (ContextHolder.fbClass == null) {
                                fbClass = ContextHolder.fbClass = ContextHolder.loadClass("v.U.fb");
                            } else {
                                fbClass = ContextHolder.fbClass;
                            }
                            if (type == fbClass) {
                                return context.fbInstance;
                            }
                            Class oNClass;
                            try {
                                if (ContextHolder.oNClass == null) {
                                    oNClass = ContextHolder.oNClass = ContextHolder.loadClass("v.U.oN");
                                } else {
                                    oNClass = ContextHolder.oNClass;
                                }
                                if (type == oNClass) {
                                    return context.oNInstance;
                                }
                                Class bClass;
                                try {
                                    if (ContextHolder.bClass == null) {
                                        bClass = ContextHolder.bClass = ContextHolder.loadClass("v.U.b");
                                    } else {
                                        bClass = ContextHolder.bClass;
                                    }
                                    if (type == bClass) {
                                        // Because register rejects contexts without them, the
                                        // pathCalculator returned here, and the bendHandler
                                        // returned for ot further down, are never null for a found
                                        // context.
                                        return context.pathCalculator;
                                    }
                                    Class vgClass;
                                    try {
                                        if (ContextHolder.vgClass == null) {
                                            vgClass = ContextHolder.vgClass = ContextHolder.loadClass("v.U.vg");
                                        } else {
                                            vgClass = ContextHolder.vgClass;
                                        }
                                        if (type == vgClass) {
                                            return context.pathHitTester;
                                        }
                                        Class HrClass;
                                        try {
                                            if (ContextHolder.HrClass == null) {
                                                HrClass = ContextHolder.HrClass = ContextHolder.loadClass("v.U.Hr");
                                            } else {
                                                HrClass = ContextHolder.HrClass;
                                            }
                                            if (type == HrClass) {
                                                return context.hrInstance;
                                            }
                                            Class snClass;
                                            try {
                                                if (ContextHolder.snClass == null) {
                                                    snClass = ContextHolder.snClass = ContextHolder.loadClass("v.U.sn");
                                                } else {
                                                    snClass = ContextHolder.snClass;
                                                }
                                                if (type == snClass) {
                                                    return context.snInstance;
                                                }
                                                Class vWClass;
                                                try {
                                                    if (ContextHolder.vWClass == null) {
                                                        vWClass = ContextHolder.vWClass = ContextHolder.loadClass("v.U.vW");
                                                    } else {
                                                        vWClass = ContextHolder.vWClass;
                                                    }
                                                    if (type == vWClass) {
                                                        return context.vWInstance;
                                                    }
                                                    Class otClass;
                                                    try {
                                                        if (ContextHolder.otClass == null) {
                                                            otClass = ContextHolder.otClass = ContextHolder.loadClass("v.U.ot");
                                                        } else {
                                                            otClass = ContextHolder.otClass;
                                                        }
                                                        if (type == otClass) {
                                                            return context.bendHandler;
                                                        }
                                                        Class vwClass;
                                                        try {
                                                            if (ContextHolder.vwClass == null) {
                                                                vwClass = ContextHolder.vwClass = ContextHolder.loadClass("v.U.vw");
                                                            } else {
                                                                vwClass = ContextHolder.vwClass;
                                                            }
                                                            if (type == vwClass) {
                                                                return context.vwInstance;
                                                            }
                                                            Class vPClass;
                                                            try {
                                                                if (ContextHolder.vPClass == null) {
                                                                    vPClass = ContextHolder.vPClass = ContextHolder.loadClass("v.U.vP");
                                                                } else {
                                                                    vPClass = ContextHolder.vPClass;
                                                                }
                                                                if (type == vPClass) {
                                                                    return context.vPInstance;
                                                                }
                                                                Class vuClass;
                                                                try {
                                                                    if (ContextHolder.vuClass == null) {
                                                                        vuClass = ContextHolder.vuClass = ContextHolder.loadClass("v.U.vu");
                                                                    } else {
                                                                        vuClass = ContextHolder.vuClass;
                                                                    }
                                                                    if (type == vuClass) {
                                                                        return context.vuInstance;
                                                                    }
                                                                    Class REClass;
                                                                    try {
                                                                        if (ContextHolder.REClass == null) {
                                                                            REClass = ContextHolder.REClass = ContextHolder.loadClass("v.U.RE");
                                                                        } else {
                                                                            REClass = ContextHolder.REClass;
                                                                        }
                                                                        if (type == REClass) {
                                                                            return context.reInstance;
                                                                        }
                                                                        Class f9Class;
                                                                        try {
                                                                            if (ContextHolder.f9Class == null) {
                                                                                f9Class = ContextHolder.f9Class = ContextHolder.loadClass("v.U.f9");
                                                                            } else {
                                                                                f9Class = ContextHolder.f9Class;
                                                                            }
                                                                            if (type == f9Class) {
                                                                                // f9 is the last type checked; a type that matches
                                                                                // none of them leaves every try block and reaches
                                                                                // the final null return.
                                                                                return context.f9Instance;
                                                                            }
                                                                        } catch (IllegalArgumentException e) {
                                                                            // Each nested catch rethrows the same exception, so
                                                                            // a loading failure at any depth reaches the caller
                                                                            // unchanged.
                                                                            throw e;
                                                                        }
                                                                    } catch (IllegalArgumentException e2) {
                                                                        throw e2;
                                                                    }
                                                                } catch (IllegalArgumentException e3) {
                                                                    throw e3;
                                                                }
                                                            } catch (IllegalArgumentException e4) {
                                                                throw e4;
                                                            }
                                                        } catch (IllegalArgumentException e5) {
                                                            throw e5;
                                                        }
                                                    } catch (IllegalArgumentException e6) {
                                                        throw e6;
                                                    }
                                                } catch (IllegalArgumentException e7) {
                                                    throw e7;
                                                }
                                            } catch (IllegalArgumentException e8) {
                                                throw e8;
                                            }
                                        } catch (IllegalArgumentException e9) {
                                            throw e9;
                                        }
                                    } catch (IllegalArgumentException e10) {
                                        throw e10;
                                    }
                                } catch (IllegalArgumentException e11) {
                                    throw e11;
                                }
                            } catch (IllegalArgumentException e12) {
                                throw e12;
                            }
                        } catch (IllegalArgumentException e13) {
                            throw e13;
                        }
                    } catch (IllegalArgumentException e14) {
                        throw e14;
                    }
                } catch (IllegalArgumentException e15) {
                    throw e15;
                }
            } catch (IllegalArgumentException e16) {
                throw e16;
            }
        }
        // Reached for an unknown contextName, and also for a type that matched none of the cached
        // classes.
        return null;
    }

    /**
     * Package-private access to the constructor-built default context; it is never put into
     * contexts, so getContextNames, lookup and bind do not see it.
     */
    RouteContext getDefaultContext() {
        return this.defaultContext;
    }

    /**
     * Attaches the registered context named contextName to holder through
     * ContextHolder.setContext. It then lets that context's vu instance, if there is one, install
     * itself on the holder, and finally calls holder.contextChanged. An unregistered name throws
     * IllegalArgumentException with no message before the holder is touched. Binding the context
     * the holder already has returns at once, so install and contextChanged run only on an actual
     * change.
     */
    public void bind(ContextHolder holder, String contextName) {
        RouteContext context = (RouteContext) this.contexts.get(contextName);
        if (context == null) {
            throw new IllegalArgumentException();
        }
        // Compared by identity: registering the same name again creates a new RouteContext, so
        // binding that name afterwards counts as a change and runs the full sequence.
        if (ContextHolder.getContext(holder) == context) {
            return;
        }
        ContextHolder.setContext(holder, context);
        // The vu instance is optional, so a context registered without it skips installation and
        // goes straight to the notification.
        if (ContextHolder.getContext(holder).vuInstance != null) {
            ContextHolder.getContext(holder).vuInstance.install(holder);
        }
        // Runs after install, so the holder is notified only once the new context's vu instance,
        // when present, has been installed.
        holder.contextChanged();
        // The flag being set makes every successful rebind fail afterwards.
        if (GraphSettings.enabled) {
            // By this point setContext, install and contextChanged have all run, so the exception
            // leaves the holder bound to the new context.
            throw new IllegalArgumentException();
        }
    }

    /**
     * Returns the same view object on every call, not a copy, and it reflects later register and
     * unregister calls.
     */
    public Set getContextNames() {
        return this.contextNames;
    }

    /**
     * Removing an absent name does nothing. Holders already bound to the removed context are not
     * changed here, but lookup and bind stop finding the name at once.
     */
    public void unregister(String contextName) {
        this.contexts.remove(contextName);
    }

    /**
     * The access argument is not read; construction is the same as with the private constructor.
     */
    RouteRegistry(RegistryAccess access) {
        this();
    }
}
