/*
 * Looks up a node's NodeData in the given map; a map value of another type makes getNodeData fail
 * its cast.
 */
package app.layout.force;

import app.lookup.Node;
import app.lookup.NodeMap;

/**
 * The graph side of a LayoutModel: the NodeData of each node, read from a map.
 */
class ModelGraph
{
	private final NodeMap node2Data;

	ModelGraph( NodeMap node2Data )
	{
		this.node2Data = node2Data;
	}

	public NodeData getNodeData( Node node ) {
		return (NodeData) node2Data.get( node );
	}
}
