/*
 * Static factory only: the private constructor blocks instances, and every create returns a new
 * NodeMap.
 */
package app.util;

import app.lookup.NodeMap;

/**
 * Node maps for true/false values.
 */
public final class BoolMaps
{
	private BoolMaps() {
	}

	/**
	 * A fresh map in which every node reads false until set.
	 */
	public static NodeMap create()
	{
		return new NodeMap();
	}
}
