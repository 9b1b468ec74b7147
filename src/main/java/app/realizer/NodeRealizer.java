/*
 * Caches the hot-spot painter and finder of its config lazily: update copies them only while
 * configValid is false. After config is replaced, configChanged must be called, or the old pair
 * stays in use.
 */
package app.realizer;

import java.awt.Graphics2D;

/**
 * A node's box whose hot spots are painted and found by its config's FK and vh. The config is the
 * shared registry's default one until RealizerRegistry.setConfig sets another.
 */
public class NodeRealizer extends GraphSettings {
	private static final RealizerRegistry registry = new RealizerRegistry();

	/**
	 * Package-visible so other package code can replace it; assigning it does not reset the cache.
	 */
	RealizerConfig config = registry.getDefaultConfig();
	private boolean configValid;
	private FK hotSpotPainter;
	private vh hotSpotFinder;

	/**
	 * The one registry every realizer takes its configs from.
	 */
	public static RealizerRegistry getRegistry() {
		return registry;
	}

	/**
	 * Marks the painter and finder taken from the config held before as out of date.
	 */
	protected void configChanged() {
		configValid = false;
	}

	/**
	 * Takes the hot-spot painter and finder from the current config if they are out of date.
	 */
	protected void update() {
		if (!configValid) {
			hotSpotPainter = config.hotSpotPainter;
			hotSpotFinder = config.hotSpotFinder;
			configValid = true;
		}
	}

	public void paintHotSpots(Graphics2D gr) {
		update();
		if (hotSpotPainter != null) {
			// Passes itself as the box whose hot spots are painted.
			hotSpotPainter.paintHotSpots(this, gr);
		}
	}

	/**
	 * Returns 8, no hit, when the config has no hot-spot finder.
	 */
	public byte findHotSpot(double x, double y) {
		update();
		return hotSpotFinder != null ? hotSpotFinder.findHotSpot(this, x, y) : 8;
	}
}
