/*
 * Measure that falls linearly from 1 at distance 0 to 0 at distance 2.
 */
package app.layout.force;

class LinearDecayFunction
implements Measure
{
	public double evaluate(double distance) {
		// For example, distance 1 gives 0.5, and any distance of 2 or more gives 0.
		if(accepts(distance)) {
			return 0.0;
		}
		return 1.0 - distance / 2.0;
	}
	
	public boolean accepts(double distance) {
		return distance >= 2.0;
	}
	
	public String label() {
		return "Linear Dec 0.5";
	}

}
