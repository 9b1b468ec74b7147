/*
 * Record identified by its name, with package-visible fields, so RouteRegistry and other package
 * code assign and read each instance directly.
 */
package app.realizer;

import v.U.*;

/**
 * A named set of route instances, one per class key RouteRegistry knows; unbound keys stay null.
 */
public final class RouteContext {
    final String name;
    sm smInstance;
    vU vUInstance;
    Uo uoInstance;
    fb fbInstance;
    oN oNInstance;
    b pathCalculator;
    vg pathHitTester;
    Hr hrInstance;
    sn snInstance;
    vW vWInstance;
    ot bendHandler;
    vw vwInstance;
    vP vPInstance;
    vu vuInstance;
    RE reInstance;
    f9 f9Instance;

    RouteContext(String name) {
        this.name = name;
    }
}
