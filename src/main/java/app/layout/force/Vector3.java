/*
 * Read-only access to a 3D vector's components, its length and a zero test.
 */
package app.layout.force;

/**
 * A three-component vector as the forces read it.
 */
public interface Vector3
{
	public double getX();

	public double getY();

	public double getZ();

	public double length();

	/**
	 * True when all three components are 0.
	 */
	public boolean isZero();
}
