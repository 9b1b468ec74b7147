/*
 * Exposes the nodes that lie in a part of the plane.
 */
package app.layout.engine.force.grid;

import app.lookup.NodeList;

/**
 * A part of the plane and the nodes in it.
 */
public interface Region
{
	public NodeList getMembers();
}
