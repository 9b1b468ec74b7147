/*
 * Force function that ignores the node and returns a random vector. Each component is drawn from
 * the context's random source between -1 and 1.
 */
package app.layout.force;

class RandomForce
implements ForceFunction
{
	public Vector3 apply(ForceNode node, LayoutContext context, MutableVector3 result) {
		result.set(context.getRandom().nextDouble(-1.0, 1.0), context.getRandom().nextDouble(-1.0, 1.0), context.getRandom().nextDouble(-1.0, 1.0));
		return result;
	}
}
