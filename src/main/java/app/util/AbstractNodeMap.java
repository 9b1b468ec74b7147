/*
 * Derives getBool from get; a null or non-Boolean value reads as false.
 */
package app.util;

import app.lookup.NodeValueMap;

/**
 * A node map given by get alone; getBool tells whether get gives Boolean.TRUE.
 */
public abstract class AbstractNodeMap implements NodeValueMap
{
	public boolean getBool( Object node )
	{
		return Boolean.TRUE.equals( get( node ) );
	}
}
