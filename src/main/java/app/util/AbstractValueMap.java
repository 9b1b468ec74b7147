package app.util;

import app.lookup.NodeValueMap;

/**
 * Base for node value maps that only compute get; a node's boolean is whether its value is TRUE.
 */
public abstract class AbstractValueMap implements NodeValueMap
{
	public abstract Object get( Object node );

	public boolean getBool( Object node )
	{
		return Boolean.TRUE.equals( get( node ) );
	}
}
