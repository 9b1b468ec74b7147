/*
 * Slows a node by setting its movement to the current movement direction, scaled by (1 - inertia),
 * the square root of its energy and scale.
 */
package app.layout.force;

class DampingForce implements ForceApplier
{
	private double scale;


	DampingForce() {
		this( 100d );
	}


	DampingForce( double scale )
	{
		this.scale = scale;
	}


	public double getScale()
	{
		return scale;
	}


	public void setScale( double newValue )
	{
		scale = newValue;
	}


	public void applyToNode(
		final NodeState state, final LayoutContext ctx,
		final MutableVector3 result )
	{
		final double energy = state.getEnergy();

		// Zero energy, inertia 1 or a zero movement leave both result and movement untouched.
		if( energy == 0d ) {
			return;
		}

		final double inertia = state.getInertia();

		if( inertia == 1d ) {
			return;
		}

		final double root = Math.sqrt( state.getEnergy() );

		if( root == 0d ) { 
			return;
		}

		final Vector3 v = state.getMovement();

		if( v.isZero() ) {
			return;
		}
		
		result.set( v.getX(), v.getY(), v.getZ() );
		result.normalize();
		// Energy 4, inertia 0.5 and scale 100 give a length of 0.5 * 2 * 100 = 100.
		result.scale( ( 1d - state.getInertia() ) * root * scale );

		state.setMovement( result );
	}
}
