/*
 * Offers one static helper for integer powers; the private constructor blocks instances.
 */
package app.layout.force;

final class MathUtil
{
	private MathUtil() {
	}

	/**
	 * base raised to an integer exponent, e.g. power(2, 3) is 8.
	 */
	static double power(double base, int exponent) {
		// A negative exponent gives the reciprocal: power(2, -1) is 0.5.
		return Math.pow(base, exponent);
	}
}
