/*
 * Declares a callback that writes a force for one node state into a supplied result vector.
 */
package app.layout.force;

interface ForceApplier
{
	public void applyToNode(NodeState state, LayoutContext context, MutableVector3 result);
}
