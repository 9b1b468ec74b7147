/*
 * Holds one edge's rest length for the springs during a run.
 */
package app.layout.force;

/**
 * An edge's state in a run.
 */
public class EdgeState
{
	/**
	 * The rest length every edge starts a run with.
	 */
	static final double DEFAULT_LENGTH = 50d;

	private double restLength = DEFAULT_LENGTH;

	/**
	 * The length the edge's springs pull toward.
	 */
	public double getRestLength() {
		return restLength;
	}

	/**
	 * EdgeForce reads the rest length on every apply, so a change takes effect at its next
	 * evaluation.
	 */
	public void setRestLength( double restLength ) {
		this.restLength = restLength;
	}
}
