/*
 * Computes one node's force into a supplied vector, and also defines a shared small EPSILON
 * constant.
 */
package app.layout.force;

public interface ForceFunction
{
	public static final double EPSILON = 0.001;
	
	public Vector3 apply(ForceNode node, LayoutContext layoutContext, MutableVector3 result);
}
