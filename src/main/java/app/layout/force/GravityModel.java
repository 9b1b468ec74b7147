/*
 * Computes a pull toward the run's offset in x and y and toward 0 in z.
 */
package app.layout.force;

/**
 * Pulls a node toward the run's offset with length d / s, d its distance from the offset and s
 * the context's strength.
 */
class GravityModel implements ForceFunction
{
	public Vector3 apply( ForceNode node, LayoutContext context, MutableVector3 result )
	{
		LayoutRun run = context.getRun();
		Vector3 p = node.getPosition();
		double s = context.getStrength();
		// Set, not added, so result holds only this pull: offset (0, 0), x = 100 and s = 50 give
		// −2.
		result.set( ( run.getOffsetX() - p.getX() ) / s, ( run.getOffsetY() - p.getY() ) / s, -p.getZ() / s );
		return result;
	}
}
