/*
 * Penalty that is zero for distances up to 0 and the squared distance above that, so 3 scores 9.
 */
package app.layout.force;

class QuadraticPenalty implements Measure
{
	public double evaluate( double distance )
	{
		if( accepts( distance ) ) {
			return 0d;
		}
		else {
			return distance*distance;
		}
	}


	public boolean accepts( double distance )
	{
		return distance <= 0d;
	}


	public String label()
	{
		return "Quad";
	}
}
