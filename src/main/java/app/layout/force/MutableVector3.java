/*
 * Adds setters and in-place arithmetic to Vector3, so one scratch vector can be handed to a force
 * and filled without making new ones.
 */
package app.layout.force;

/**
 * A vector the forces write their results into.
 */
public interface MutableVector3 extends Vector3
{
	public void set( double x, double y, double z );

	public void setX( double x );

	public void setY( double y );

	public void setZ( double z );

	public void add( double x, double y, double z );

	/**
	 * Sets all three components to 0.
	 */
	public void clear();

	/**
	 * Scales to length 1; a zero vector stays zero.
	 */
	public void normalize();

	/**
	 * Multiplies each component by factor; a negative factor reverses the vector.
	 */
	public void scale( double factor );
}
