/*
 * Registers a named config map with the node realizer registry and reads every key back; a name or
 * key with no entry gives null. The registry's name set cannot be changed by callers yet follows
 * later removals. Applying the config to a subclass that logs its hooks shows the call order, and
 * applying the same name again makes no calls. An unknown config name must make setConfig throw.
 */
package app.realizer;

import static org.junit.Assert.*;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.junit.Test;
import v.U.v.va;

public class RealizerRegistryTest {
	/**
	 * Shared log in call order, filled by the Fb lambda and by the overridden realizer hooks.
	 */
	private final List<String> calls = new ArrayList<>();

	private class Realizer extends NodeRealizer {
		protected void configChanged() {
			calls.add("configChanged");
			super.configChanged();
		}

		protected void update() {
			calls.add("update");
			super.update();
		}
	}

	@Test
	public void configsAreRegisteredLookedUpAndSet() {
		RealizerRegistry registry = NodeRealizer.getRegistry();
		Map map = registry.createMap();
		// impls and keys are parallel arrays: impls[i] is stored under keys[i], and the lookup
		// loop below relies on that pairing.
		Object[] impls = {new lo() {}, new HT() {}, new vO() {}, new ln() {}, new sM() {}, new vv() {},
				new l6() {}, new oK() {}, new qn() {}, new va() {}, new lw() {}, new f0() {}, new q9() {},
				new v7() {}, (Fb) r -> calls.add("configure")};
		Class[] keys = {lo.class, HT.class, vO.class, ln.class, sM.class, vv.class, l6.class, oK.class,
				qn.class, va.class, lw.class, f0.class, q9.class, v7.class, Fb.class};
		for (int i = 0; i < keys.length; i++) {
			map.put(keys[i], impls[i]);
		}
		// The same recorder goes under both FK and vh, so one object can serve two keys.
		HotSpotPainterTest.Recorder painter = new HotSpotPainterTest.Recorder(1);
		map.put(FK.class, painter);
		map.put(vh.class, painter);
		registry.register("custom", map);

		for (int i = 0; i < keys.length; i++) {
			assertSame(impls[i], registry.getRealizer("custom", keys[i]));
		}
		assertSame(painter, registry.getRealizer("custom", FK.class));
		assertSame(painter, registry.getRealizer("custom", vh.class));
		assertNull(registry.getRealizer("unknown", lo.class));
		assertNull(registry.getRealizer("custom", String.class));

		Set names = registry.getConfigNames();
		assertTrue(names.contains("custom"));
		try {
			names.remove("custom");
			fail();
		} catch (UnsupportedOperationException expected) {
		}

		Realizer realizer = new Realizer();
		realizer.setPosition(10, 20);
		realizer.setSize(100, 40);
		// Before any config is applied, the hot spot at (4, 14) is 8; after painting with the
		// custom config it is 0.
		assertEquals(8, realizer.findHotSpot(4, 14));
		calls.clear();
		registry.setConfig(realizer, "custom");
		assertEquals(List.of("configure", "configChanged", "update"), calls);
		// The realizer already has "custom", so this call adds no entries and the count stays at
		// 3.
		registry.setConfig(realizer, "custom");
		assertEquals(3, calls.size());

		realizer.paintHotSpots(new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics());
		assertEquals(List.of("0@4,14"), painter.painted);
		assertEquals(0, realizer.findHotSpot(4, 14));

		registry.removeConfig("custom");
		// names was fetched before removal, yet it loses "custom": the set follows the registry
		// instead of holding a snapshot.
		assertFalse(names.contains("custom"));
		assertNull(registry.getRealizer("custom", lo.class));
	}

	@Test
	public void unknownConfigNameThrows() {
		try {
			NodeRealizer.getRegistry().setConfig(new NodeRealizer(), "missing");
			fail();
		} catch (IllegalArgumentException e) {
			// The message must hold the name in double quotes.
			assertTrue(e.getMessage().contains("\"missing\""));
		}
	}
}
