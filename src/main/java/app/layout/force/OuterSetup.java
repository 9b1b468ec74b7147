/*
 * Keeps a node-to-data map and builds a SelectedNodes flag provider over that map and this setup
 * on each call, never reusing one.
 */
package app.layout.force;

import app.lookup.NodeMap;
import app.util.BoolProvider;

/**
 * Holds the NodeData of a network's nodes and hands out the flags layouts read of them.
 */
class OuterSetup
{
	private final NodeMap networkNode2Data;

	OuterSetup( NodeMap networkNode2Data )
	{
		this.networkNode2Data = networkNode2Data;
	}

	/**
	 * Tells for each node whether its NodeData is fixed.
	 */
	BoolProvider getSelectedNodes() {
		return new SelectedNodes( this, networkNode2Data );
	}
}
