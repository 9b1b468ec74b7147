/*
 * Holds the per-run values that Layouter creates and updates, and that forces, steps and stop
 * criteria read through the getters.
 */
package app.layout.force;

import java.util.Random;

/**
 * What the forces, steps and stop criterion of a run share: the force graph, the run, the
 * iteration count, a random source seeded alike for every run, and the strength.
 */
public class LayoutContext
{
	private final LayoutRun run;
	private final ForceGraph graph;
	/**
	 * The fixed seed makes two runs on the same input draw the same numbers.
	 */
	private final Random random = new Random( 0L );
	/**
	 * Layouter writes iteration and strength directly; strength is set before the first iteration.
	 */
	int iteration;
	double strength;

	LayoutContext( LayoutRun run )
	{
		this.run = run;
		this.graph = new ForceGraph( run );
	}

	public ForceGraph getGraph() {
		return graph;
	}

	public LayoutRun getRun() {
		return run;
	}

	/**
	 * The number of iterations done so far.
	 */
	public int getIteration() {
		return iteration;
	}

	public Random getRandom() {
		return random;
	}

	/**
	 * The run's length scale: the mean rest length of its edges.
	 */
	public double getStrength() {
		return strength;
	}
}
