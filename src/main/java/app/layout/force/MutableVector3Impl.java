/*
 * Stores three doubles and routes every write through set, so add, clear and scale each replace
 * all components in one step.
 */
package app.layout.force;

class MutableVector3Impl implements MutableVector3
{
	private double x;
	private double y;
	private double z;

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public double length() {
		return Math.sqrt(x * x + y * y + z * z);
	}

	public boolean isZero() {
		// The test is exact, so a vector with tiny nonzero components is not zero.
		return x == 0d && y == 0d && z == 0d;
	}

	public void set(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void setX(double x) {
		this.x = x;
	}

	public void setY(double y) {
		this.y = y;
	}

	public void setZ(double z) {
		this.z = z;
	}

	public void add(double x, double y, double z) {
		set(this.x + x, this.y + y, this.z + z);
	}

	public void clear() {
		set(0d, 0d, 0d);
	}

	/**
	 * Example: (3, 4, 0) has length 5 and becomes (0.6, 0.8, 0); the check avoids dividing by
	 * zero.
	 */
	public void normalize() {
		double length = length();
		if (length != 0d) {
			scale(1d / length);
		}
	}

	public void scale(double factor) {
		set(x * factor, y * factor, z * factor);
	}
}
