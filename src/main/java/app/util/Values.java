/*
 * Static helpers for node value maps. constant returns a map whose get ignores the node and
 * returns the captured value, even null.
 */
package app.util;

import app.lookup.NodeValueMap;

public final class Values
{
	private Values()
	{
	}

	/**
	 * A map that gives every node the same value.
	 */
	public static NodeValueMap constant( final Object value )
	{
		return new AbstractValueMap() {
			public Object get( Object node ) {
				return value;
			}
		};
	}
}
