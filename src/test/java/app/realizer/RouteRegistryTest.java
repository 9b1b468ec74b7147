/*
 * Registers route contexts from class-to-implementation maps and looks implementations up by
 * context name and key. Every map must hold a bend handler and a path calculator; a refused map
 * leaves the earlier context under that name. Binding a holder runs the context's vu installer, if
 * it has one, and then the holder's contextChanged. Rebinding the same registered context does
 * nothing, and an unknown name throws without changing the binding. The set of context names
 * cannot be changed by callers but follows unregistering.
 */
package app.realizer;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.junit.Test;
import v.U.*;

public class RouteRegistryTest {
    /**
     * Records installer and contextChanged calls in order, so each binding's sequence can be
     * asserted.
     */
    private final List<String> calls = new ArrayList<>();

    /**
     * Logs the name of the context bound at the moment contextChanged runs.
     */
    private class Holder extends ContextHolder {
        protected void contextChanged() {
            calls.add("changed:" + getContext(this).name);
        }
    }

    /**
     * Expects register to throw IllegalArgumentException with exactly this message.
     */
    private static void assertRefused(RouteRegistry registry, String name, Map bindings, String message) {
        try {
            registry.register(name, bindings);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals(message, e.getMessage());
        }
    }

    @Test
    public void contextsAreRegisteredLookedUpAndBound() {
        RouteRegistry registry = RegistryAccess.getRouteRegistry();
        Map defaults = registry.createDefaultBindings();
        // The defaults hold only the two required entries, and each call builds a new map.
        assertEquals(2, defaults.size());
        assertTrue(defaults.get(ot.class) instanceof DefaultBendHandler);
        assertTrue(defaults.get(b.class) instanceof DefaultPathCalculator);
        assertNotSame(defaults, registry.createDefaultBindings());

        Map all = registry.createDefaultBindings();
        vu installer = holder -> calls.add("install:" + ContextHolder.getContext(holder).name);
        // impls[i] is stored under keys[i]; the last two entries reuse the default handler and
        // calculator from the same map.
        Object[] impls = {new sm() {}, new vU() {}, new Uo() {}, new fb() {}, new oN() {}, new vg() {},
                new Hr() {}, new sn() {}, new vW() {}, new vw() {}, new vP() {}, installer, new RE() {},
                new f9() {}, all.get(ot.class), all.get(b.class)};
        Class[] keys = {sm.class, vU.class, Uo.class, fb.class, oN.class, vg.class, Hr.class, sn.class,
                vW.class, vw.class, vP.class, vu.class, RE.class, f9.class, ot.class, b.class};
        for (int i = 0; i < keys.length; i++) {
            all.put(keys[i], impls[i]);
        }
        registry.register("full", all);
        registry.register("plain", registry.createDefaultBindings());
        for (int i = 0; i < keys.length; i++) {
            assertSame(impls[i], registry.lookup("full", keys[i]));
        }
        // "plain" holds only the two defaults, so any other key gives null.
        assertNull(registry.lookup("plain", sm.class));
        assertNull(registry.lookup("full", String.class));
        assertNull(registry.lookup("unknown", ot.class));

        // A refused map leaves the earlier context in place; the calculator is checked first.
        Map broken = registry.createDefaultBindings();
        broken.remove(ot.class);
        assertRefused(registry, "full", broken, "Need BendHandler instance!");
        broken.remove(b.class);
        assertRefused(registry, "full", broken, "Need PathCalculator instance!");
        assertSame(installer, registry.lookup("full", vu.class));

        Holder holder = new Holder();
        registry.bind(holder, "full");
        // The installer runs before contextChanged, and both see the context already bound.
        assertEquals(List.of("install:full", "changed:full"), calls);
        // Same name, same registered context: no installer and no change callback, so the log
        // stays at 2.
        registry.bind(holder, "full");
        assertEquals(2, calls.size());
        registry.bind(holder, "plain");
        // "plain" has no vu entry, so only contextChanged is logged.
        assertEquals("changed:plain", calls.get(2));
        RouteContext bound = ContextHolder.getContext(holder);
        try {
            registry.bind(holder, "unknown");
            fail();
        } catch (IllegalArgumentException expected) {
        }
        // The failed bind keeps the earlier context and logs nothing: the count stays at 3.
        assertSame(bound, ContextHolder.getContext(holder));
        assertEquals(3, calls.size());

        // Registering again replaces the context: the same name now binds anew.
        registry.register("plain", registry.createDefaultBindings());
        registry.bind(holder, "plain");
        assertNotSame(bound, ContextHolder.getContext(holder));

        // The name set is read-only to callers but reflects later unregister calls, as the check
        // below shows.
        Set names = registry.getContextNames();
        assertTrue(names.containsAll(List.of("full", "plain")));
        try {
            names.clear();
            fail();
        } catch (UnsupportedOperationException expected) {
        }
        registry.unregister("full");
        registry.unregister("plain");
        assertFalse(names.contains("full") || names.contains("plain"));
        assertNull(registry.lookup("full", ot.class));
    }
}
