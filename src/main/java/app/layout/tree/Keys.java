/*
 * Holds constant keys for node values; it is never instantiated.
 */
package app.layout.tree;

/**
 * Keys under which a layout graph holds node values for the tree and group layouts.
 */
public final class Keys
{
	private Keys()
	{
	}

	/**
	 * A node's padding: the room kept free inside its box (see app.geom.Insets.from).
	 */
	public static final Object PADDING = "app.layout.tree.Keys.PADDING";
}
