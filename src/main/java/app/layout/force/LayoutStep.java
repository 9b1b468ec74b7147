/*
 * Lets code act on a run's state at a point the host chooses.
 */
package app.layout.force;

/**
 * A step a host runs at a fixed point of a run, with the run's context and state.
 */
public interface LayoutStep
{
	public void layout( LayoutContext context, LayoutRun run );
}
