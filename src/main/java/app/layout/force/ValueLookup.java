/*
 * Value map that ignores its key and returns the holder's current cache, wrapped by ValueWrapper,
 * reading the cache on each call.
 */
package app.layout.force;

import app.util.AbstractValueMap;

class ValueLookup
extends AbstractValueMap
{
	private final CacheHolder holder;
	
	ValueLookup(CacheHolder holder) {
		this.holder = holder;
	}
	
	public Object get(Object node) {
		return ValueWrapper.wrap(holder.cache);
	}
}
