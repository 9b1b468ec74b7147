/*
 * Read interface for per-node values, plain or boolean.
 */
package app.lookup;

/**
 * Values per node, read by key.
 */
public interface NodeValueMap
{
	Object get( Object node );

	boolean getBool( Object node );
}
