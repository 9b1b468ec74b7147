/*
 * Wraps a refresh of one node by the listener's layouter in a Runnable, so the refresh can be
 * handed off and run later.
 */
package app.layout.force;

import app.lookup.Node;

class NodeRefreshTask
implements Runnable
{
	private final GraphChangeListener listener;
	private final Node node;
	
	NodeRefreshTask(GraphChangeListener listener, Node node) {
		this.listener = listener;
		this.node = node;
	}

	public void run() {
		listener.layouter.refresh(node);
	}
}
