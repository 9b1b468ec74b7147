/*
 * Node map that returns the host's lookup value for a node, or the node itself when the lookup
 * yields null.
 */
package app.layout.force;

import app.util.AbstractNodeMap;

class LookupWithFallback
extends AbstractNodeMap
{
	private final LayoutHost host;
	
	LookupWithFallback(LayoutHost host) {
		this.host = host;
	}
	
	public Object get(Object node) {
		Object result = host.lookup.get(node);
		if(result == null) {
			result = node;
		}
		return result;
	}
}
