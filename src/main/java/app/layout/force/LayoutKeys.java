/*
 * Holds layout-graph keys as constants; the private constructor keeps the class from being
 * instantiated.
 */
package app.layout.force;

/**
 * Keys under which a layout graph holds node values for the force layouts.
 */
public final class LayoutKeys
{
	private LayoutKeys()
	{
	}

	/**
	 * Booleans telling which group nodes SpringLayoutStep accepts; without it every one is.
	 */
	public static final Object NODE_FILTER = "app.layout.force.LayoutKeys.NODE_FILTER";
}
