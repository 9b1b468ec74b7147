/*
 * Read-only view of a node's run state used by the force functions: position, size, weight,
 * grouping and grid-border flags.
 */
package app.layout.force;

import app.lookup.Node;

/**
 * What the force functions read about a node during a run.
 */
public interface ForceNode
{
	/**
	 * The graph node this state belongs to; forces use it to walk the node's edges.
	 */
	public Node getNode();

	/**
	 * The node's centre.
	 */
	public Vector3 getPosition();

	/**
	 * Radius of the circle around the node's box.
	 */
	public double getRadius();

	/**
	 * Fixed nodes are not moved, and some forces ignore them.
	 */
	public boolean isFixed();

	/**
	 * How much the node takes part in the layout, from 0 (fixed) to 1.
	 */
	public double getWeight();

	/**
	 * Components of the centre; CellRepulsion and EdgeForce read x and y from here.
	 */
	public double getX();

	public double getY();

	public double getZ();

	/**
	 * The state of the node's group, the node it lies in; null for a node in no group.
	 */
	public ForceNode getNext();

	/**
	 * 0 lets the node move freely, 1 fixes it.
	 */
	public double getInertia();

	/**
	 * Whether the node is a temporary column or row border of a partition grid.
	 */
	public boolean isColumnBorder();

	public boolean isRowBorder();

	/**
	 * Whether some node has this node as its group node.
	 */
	public boolean isGroupNode();

	/**
	 * The largest y the circle around the node reaches: y plus radius.
	 */
	public double getUpper();

	/**
	 * The smallest y the circle around the node reaches: y minus radius.
	 */
	public double getLower();
}
