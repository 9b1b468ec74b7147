/*
 * Boolean provider that reports a node as true when the NodeData mapped to it is fixed.
 */
package app.layout.force;

import app.lookup.NodeMap;
import app.util.BoolProvider;

class SelectedNodes extends BoolProvider
{
	private final OuterSetup setup;
	private final NodeMap networkNode2Data;


	SelectedNodes( OuterSetup setup, NodeMap networkNode2Data )
	{
		this.setup = setup;
		this.networkNode2Data = networkNode2Data;
	}


	public boolean getBool( Object node ) {
		// A mapped value that is not NodeData raises ClassCastException.
		return ( (NodeData) networkNode2Data.get( node ) ).isFixed();
	}
}
