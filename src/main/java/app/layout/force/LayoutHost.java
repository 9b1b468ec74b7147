/*
 * Collects everything Layouter.run reads: settings and defaults whose forces are summed per free
 * node, position updates added to that sum, appliers that act on it, steps at fixed points,
 * sizings around the run, listeners and the stop criterion. A run uses them in this order: sizings
 * initialize, then the setup step, preprocessors and added steps. Then come the iterations, each
 * opened by the iteration step, and last the cleanup step, postprocessors and sizings apply. All
 * lists keep insertion order and allow duplicates.
 */
package app.layout.force;

import app.lookup.NodeMap;
import java.util.ArrayList;
import java.util.List;

/**
 * What a Layouter runs: the settings whose forces move the nodes, the appliers that act on each
 * node's summed force, the steps that run before the iterations, the listeners told of each
 * write-back, and the stop criterion. Settings objects fill it through configure.
 */
public class LayoutHost
{
	/**
	 * Settings count in list order, and an entry added twice adds its force twice.
	 */
	final List<NodeShape> settings = new ArrayList<>();
	/**
	 * Appliers run on every free node after its force sum is stored as its movement, in list
	 * order, each seeing what the one before it left.
	 */
	final List<ForceApplier> appliers = new ArrayList<>();
	final List<LayoutStep> steps = new ArrayList<>();
	final List<LayoutListener> listeners = new ArrayList<>();
	/**
	 * Asked before every iteration, the first included; the run ends only once it accepts.
	 */
	NodeScorer stopCriterion = new ThresholdStopCriterion();
	boolean animated = true;

	public void addSetting( NodeShape setting ) {
		settings.add( setting );
	}

	void addApplier( ForceApplier applier ) {
		appliers.add( applier );
	}

	/**
	 * Steps run once per run, in order, after the node and edge states are made.
	 */
	public void addStep( LayoutStep step ) {
		steps.add( step );
	}

	public void addListener( LayoutListener listener ) {
		listeners.add( listener );
	}

	/**
	 * An animated host writes the positions back after every iteration, else only at the end.
	 */
	public void setAnimated( boolean animated ) {
		this.animated = animated;
	}

	public void setStopCriterion( NodeScorer stopCriterion ) {
		this.stopCriterion = stopCriterion;
	}

	/**
	 * Maps nodes to the nodes they stand for; LookupWithFallback reads it.
	 */
	final NodeMap lookup = new NodeMap();

	/**
	 * While false only the addStep list is skipped; preprocessors, postprocessors, settings and
	 * updates still act.
	 */
	boolean enabled = true;
	LayoutStep setupStep;
	LayoutStep iterationStep;
	LayoutStep cleanupStep;
	final List<PositionUpdate> updates = new ArrayList<>();

	/**
	 * A disabled host does not run the steps added with addStep; its setup, iteration and cleanup
	 * steps run either way.
	 */
	public void setEnabled( boolean enabled ) {
		this.enabled = enabled;
	}

	/**
	 * Runs once per run, before the added steps.
	 */
	public void setSetupStep( LayoutStep step ) {
		setupStep = step;
	}

	/**
	 * Runs at the start of every iteration.
	 */
	public void setIterationStep( LayoutStep step ) {
		iterationStep = step;
	}

	/**
	 * Runs once when the run has stopped, after the last write-back.
	 */
	public void setCleanupStep( LayoutStep step ) {
		cleanupStep = step;
	}

	/**
	 * The update's force is added to every free node's force in each iteration.
	 */
	void addUpdate( PositionUpdate update ) {
		updates.add( update );
	}

	void removeUpdate( PositionUpdate update ) {
		// Drops only the first equal entry, so an update added twice must be removed twice.
		updates.remove( update );
	}

	/**
	 * Sizings initialize in list order before the states are made and apply in the same order at
	 * the end.
	 */
	final List<LayoutSizing> sizings = new ArrayList<>();
	final List<LayoutStep> preprocessors = new ArrayList<>();
	final List<LayoutStep> postprocessors = new ArrayList<>();
	final List<NodeShape> defaults = new ArrayList<>();
	boolean defaultsEnabled = true;

	/**
	 * Sizings initialize the graph before the node states are made and apply the layout after the
	 * final write-back.
	 */
	public void add( LayoutSizing sizing ) {
		sizings.add( sizing );
	}

	/**
	 * Default settings act like the others while defaults are enabled.
	 */
	void addDefault( NodeShape setting ) {
		defaults.add( setting );
	}

	/**
	 * With defaults disabled a run leaves out the default settings, such as the weak random force
	 * that parts nodes on one spot.
	 */
	public void setDefaultsEnabled( boolean enabled ) {
		defaultsEnabled = enabled;
	}

	/**
	 * Preprocessors run before the steps.
	 */
	public void addPreprocessor( LayoutStep step ) {
		preprocessors.add( step );
	}

	/**
	 * Postprocessors run after the last iteration's write-back.
	 */
	public void addPostprocessor( LayoutStep step ) {
		postprocessors.add( step );
	}
}
