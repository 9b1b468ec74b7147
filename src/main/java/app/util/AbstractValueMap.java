/*
 * Redeclares get as abstract, so every subclass has to implement it.
 */
package app.util;

/**
 * Base for node value maps that only compute get; a node's boolean is whether its value is TRUE.
 */
public abstract class AbstractValueMap extends AbstractNodeMap
{
	public abstract Object get( Object node );
}
