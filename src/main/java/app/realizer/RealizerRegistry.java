/*
 * Keeps named realizer configurations, each built from a map keyed by Class that supplies at most
 * one implementation per supported type. register builds and stores a configuration. getRealizer
 * looks up one implementation by configuration name and type. setConfig attaches a stored
 * configuration to a NodeRealizer and refreshes it. A refresh runs the configuration's
 * configurator, if it has one, and then calls configChanged and update on the realizer, in that
 * order.
 */
package app.realizer;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import v.U.v.va;

public final class RealizerRegistry {
	private final RealizerConfig defaultConfig = new RealizerConfig("DEFAULT");

	/**
	 * Maps names to configurations; registering an existing name replaces its entry.
	 */
	Map configs = new HashMap();
	Set configNames;

	RealizerRegistry() {
		// A live read-only view of the map's keys, so it reflects later register and removeConfig
		// calls without being rebuilt.
		configNames = Collections.unmodifiableSet(configs.keySet());
	}

	/**
	 * Returns a new empty HashMap on every call; register expects a map keyed by Class objects.
	 */
	public Map createMap() {
		return new HashMap();
	}

	public void register(String name, Map factories) {
		configs.put(name, createConfig(name, factories));
	}

	/**
	 * Returns null for an unknown name, for a type outside the seventeen supported classes, and
	 * for a type whose factory was absent when the configuration was built. Types are compared by
	 * identity, so a subclass of a supported class is not matched.
	 */
	public Object getRealizer(String configName, Class type) {
		RealizerConfig config = (RealizerConfig)configs.get(configName);
		try {
			if (config == null) {
				return null;
			}
			if (type == lo.class) {
				return config.loImpl;
			}
			if (type == HT.class) {
				return config.htImpl;
			}
			if (type == vh.class) {
				return config.hotSpotFinder;
			}
			if (type == FK.class) {
				return config.hotSpotPainter;
			}
			if (type == vO.class) {
				return config.voImpl;
			}
			if (type == ln.class) {
				return config.lnImpl;
			}
			if (type == sM.class) {
				return config.smImpl;
			}
			if (type == vv.class) {
				return config.vvImpl;
			}
			if (type == l6.class) {
				return config.l6Impl;
			}
			if (type == oK.class) {
				return config.okImpl;
			}
			if (type == qn.class) {
				return config.qnImpl;
			}
			if (type == va.class) {
				return config.vaImpl;
			}
			if (type == lw.class) {
				return config.lwImpl;
			}
			if (type == Fb.class) {
				return config.configurator;
			}
			if (type == f0.class) {
				return config.f0Impl;
			}
			if (type == q9.class) {
				return config.q9Impl;
			}
			if (type == v7.class) {
				return config.v7Impl;
			}
			return null;
		} catch (IllegalArgumentException e) {
			throw e;
		}
	}

	RealizerConfig getDefaultConfig() {
		return defaultConfig;
	}

	/**
	 * Unlike getRealizer, an unknown name is an error here and raises IllegalArgumentException
	 * with the name in the message.
	 */
	RealizerConfig getConfig(String configName) {
		RealizerConfig config = (RealizerConfig)configs.get(configName);
		try {
			if (config == null) {
				throw new IllegalArgumentException("Given configuration for GenericNodeRealizer does not exist: \"" + configName + "\"");
			}
			return config;
		} catch (IllegalArgumentException e) {
			throw e;
		}
	}

	/**
	 * The lookup comes first, so an unknown name throws before nr is touched. If nr already holds
	 * this same configuration object, no refresh happens.
	 */
	public void setConfig(NodeRealizer nr, String configName) {
		RealizerConfig config = getConfig(configName);
		try {
			if (nr.config != config) {
				nr.config = config;
				refresh(nr);
			}
		} catch (IllegalArgumentException e) {
			throw e;
		}
	}

	public Set getConfigNames() {
		return configNames;
	}

	/**
	 * Realizers that already hold the removed configuration keep it, because they reference the
	 * object, not the name.
	 */
	public void removeConfig(String configName) {
		configs.remove(configName);
	}

	static void refresh(NodeRealizer nr) {
		// The configurator runs first, so configChanged and update see any changes it makes to nr.
		if (nr.config.configurator != null) {
			nr.config.configurator.configure(nr);
		}
		nr.configChanged();
		nr.update();
	}

	/**
	 * Builds a configuration for this realizer alone and never stores it, so getConfigNames does
	 * not list its name.
	 */
	static void applyConfig(NodeRealizer nr, String name, Map factories) {
		nr.config = createConfig(name, factories);
		refresh(nr);
	}

	/**
	 * Fills each slot from factories by its class key. A missing key leaves the slot null, and a
	 * value of the wrong type fails the cast with ClassCastException.
	 */
	private static RealizerConfig createConfig(String name, Map factories) {
		RealizerConfig config = new RealizerConfig(name);
		config.loImpl = (lo)factories.get(lo.class);
		config.htImpl = (HT)factories.get(HT.class);
		config.hotSpotFinder = (vh)factories.get(vh.class);
		config.hotSpotPainter = (FK)factories.get(FK.class);
		config.voImpl = (vO)factories.get(vO.class);
		config.lnImpl = (ln)factories.get(ln.class);
		config.smImpl = (sM)factories.get(sM.class);
		config.vvImpl = (vv)factories.get(vv.class);
		config.l6Impl = (l6)factories.get(l6.class);
		config.okImpl = (oK)factories.get(oK.class);
		config.qnImpl = (qn)factories.get(qn.class);
		config.vaImpl = (va)factories.get(va.class);
		config.lwImpl = (lw)factories.get(lw.class);
		config.configurator = (Fb)factories.get(Fb.class);
		config.f0Impl = (f0)factories.get(f0.class);
		config.q9Impl = (q9)factories.get(q9.class);
		config.v7Impl = (v7)factories.get(v7.class);
		return config;
	}
}
