/*
 * The reverse of AbstractNodeMap: get boxes getBool through Boolean.valueOf, which returns the
 * shared TRUE or FALSE.
 */
package app.util;

import app.lookup.NodeValueMap;

/**
 * A node map of flags given by getBool alone; get gives the flag as a Boolean.
 */
public abstract class BoolProvider implements NodeValueMap
{
	public Object get( Object node )
	{
		return Boolean.valueOf( getBool( node ) );
	}
}
