/*
 * HashMap-backed node map. setBool stores boxed booleans that getBool reads back, and get returns
 * any stored value as is.
 */
package app.lookup;

import java.util.HashMap;
import java.util.Map;

/**
 * A node map that can be written; a node without a value reads as null, or false.
 */
public class NodeMap implements NodeValueMap
{
	private final Map<Object, Object> values = new HashMap<>();

	public Object get( Object node )
	{
		return values.get( node );
	}

	public boolean getBool( Object node )
	{
		// Only a stored Boolean.TRUE reads as true; missing or non-Boolean values read as false.
		return Boolean.TRUE.equals( values.get( node ) );
	}

	public void put( Object node, Object value )
	{
		values.put( node, value );
	}

	public void setBool( Object node, boolean value )
	{
		values.put( node, value );
	}
}
