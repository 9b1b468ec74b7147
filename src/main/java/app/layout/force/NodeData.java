/*
 * Wraps a NodeState as a LayoutModel's per-node data and forwards the fixed test to it.
 */
package app.layout.force;

/**
 * What a model keeps per node: its state in the layout.
 */
class NodeData
{
	private final NodeState nodeState;

	NodeData( NodeState nodeState )
	{
		this.nodeState = nodeState;
	}

	public NodeState getNodeState() {
		return nodeState;
	}

	/**
	 * Whether the node's state is fixed.
	 */
	public boolean isFixed() {
		return nodeState.isFixed();
	}
}
