/*
 * Repulsion force that delegates to a SimpleForceApplier and exposes its strength and order to it
 * through static getters.
 */
package app.layout.force;

/**
 * A repulsion that pushes a node away from the others through a SimpleForceApplier over a region
 * grid. Its strength is the run's length scale; its order is the distance exponent.
 */
class ForceModel implements ForceFunction
{
	private final SimpleForceApplier applier = new SimpleForceApplier( this, null );
	/**
	 * Distance exponent, 2 unless set.
	 */
	private int order = 2;
	private double strength;

	public int getOrder() {
		return order;
	}

	public void setOrder( int order ) {
		this.order = order;
	}

	public Vector3 apply( ForceNode node, LayoutContext context, MutableVector3 result )
	{
		// Stored before delegating, so getStrength returns this context's strength while the
		// applier runs.
		strength = context.getStrength();
		applier.apply( node, context, result );
		return result;
	}

	static double getStrength( ForceModel model ) {
		return model.strength;
	}

	static int getDistanceExponent( ForceModel model ) {
		return model.order;
	}
}
