/*
 * Drives one run over a LayoutHost's configuration, reusing two scratch vectors across nodes:
 * force collects a node's sum and term holds each single contribution. Each free node moves right
 * after its own forces are summed, before the next node's forces are computed. Between iterations,
 * queued tasks run and the weights from getNodeWeights are applied. After each iteration, the mean
 * energy and the mean move in units of the strength are stored on the context's graph.
 */
package app.layout.force;

import app.layout.LayoutGraph;
import app.lookup.EdgeCursor;
import app.lookup.Node;
import app.lookup.NodeCursor;
import app.lookup.NodeMap;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Queue;

/**
 * Runs a configured host on a graph. A run makes the node and edge states, lets the host's steps
 * act, then iterates until the host's stop criterion accepts: each free node sums its settings'
 * forces, the appliers act on the sum, and the node moves by it. The centres are written back to
 * the graph at the end, and after every iteration when the host is animated; each write-back is
 * told to the host's listeners.
 */
public class Layouter extends LayoutRun
{
	private final LayoutHost host;
	private final MutableVector3 force = new MutableVector3Impl();
	private final MutableVector3 term = new MutableVector3Impl();
	private LayoutContext context;
	long startTime;

	public Layouter( LayoutHost host, LayoutGraph graph )
	{
		super( graph );
		this.host = host;
	}

	/**
	 * Milliseconds since the current run started.
	 */
	public long getElapsedTime() {
		return System.currentTimeMillis() - startTime;
	}

	public void run()
	{
		// Timing starts before the sizings, so getElapsedTime includes their setup.
		startTime = System.currentTimeMillis();
		for( LayoutSizing sizing : host.sizings ) {
			sizing.initialize( getGraph() );
		}
		// init runs after the sizings, so the states take the centres and sizes the sizings left.
		init();
		// A fresh context per run resets the iteration count and the random sequence.
		context = new LayoutContext( this );
		if( host.setupStep != null ) {
			host.setupStep.layout( context, this );
		}
		for( LayoutStep step : host.preprocessors ) {
			step.layout( context, this );
		}
		for( LayoutStep step : host.enabled ? host.steps : Collections.<LayoutStep>emptyList() ) {
			step.layout( context, this );
		}
		// Steps may have moved nodes, so the offset is taken again before the first iteration.
		updateOffset();
		double length = 0d;
		int edges = 0;
		for( EdgeCursor ec = getGraph().edges(); ec.hasNext(); ec.next() ) {
			length += getEdgeState( ec.current() ).getRestLength();
			edges++;
		}
		// Example: rest lengths 40, 50 and 60 give strength 50; a graph with no edges uses
		// EdgeState.DEFAULT_LENGTH instead of dividing by zero.
		context.strength = edges == 0 ? EdgeState.DEFAULT_LENGTH : length / edges;

		while( true ) {
			// A criterion that accepts at once ends the run with no iteration but still one
			// write-back; a run that is not animated writes back exactly once.
			boolean done = host.stopCriterion.accepts( context );
			if( done || host.animated ) {
				writeBack();
			}
			if( done ) {
				break;
			}
			// Tasks and weights take effect before this iteration's forces are computed.
			runTasks();
			iterate();
		}
		if( host.cleanupStep != null ) {
			host.cleanupStep.layout( context, this );
		}
		for( LayoutStep step : host.postprocessors ) {
			step.layout( context, this );
		}
		for( LayoutSizing sizing : host.sizings ) {
			sizing.applyLayout( getGraph() );
		}
	}

	private void iterate()
	{
		double energy = 0d;
		double moved = 0d;
		int count = 0;
		if( host.iterationStep != null ) {
			host.iterationStep.layout( context, this );
		}
		for( NodeCursor nc = getGraph().nodes(); nc.hasNext(); nc.next() ) {
			NodeState state = getNodeState( nc.current() );
			// Fixed nodes get no force, do not move and are left out of the energy and delta
			// means.
			if( state.isFixed() ) {
				continue;
			}
			force.clear();
			for( NodeShape setting : host.settings ) {
				addForce( state, setting );
			}
			for( NodeShape setting : host.defaultsEnabled ? host.defaults : Collections.<NodeShape>emptyList() ) {
				addForce( state, setting );
			}
			for( PositionUpdate update : host.updates ) {
				term.clear();
				Vector3 f = update.apply( state, context, term );
				force.add( f.getX(), f.getY(), f.getZ() );
			}
			// The sum is stored first because appliers such as GridForce read it from the node's
			// movement and write their result there; term is handed over only as scratch space.
			state.setMovement( force );
			for( ForceApplier applier : host.appliers ) {
				applier.applyToNode( state, context, term );
			}
			state.move();
			energy += state.getEnergy();
			moved += state.getMovement().length();
			count++;
		}
		context.getGraph().energy = count == 0 ? 0d : energy / count;
		// Example: two free nodes moving 3 and 5 with strength 50 give delta 0.08; with no free
		// node both values are 0.
		context.getGraph().delta = count == 0 ? 0d : moved / count / context.strength;
		context.iteration++;
		// The next iteration pulls toward the mean of the centres as this one left them.
		updateOffset();
	}

	/**
	 * Adds the setting's force, weighted by its value and, if it has a measure, by the measure at
	 * the node's distance from the offset in units of the strength. A setting whose model is a
	 * Measure pulls toward the offset with length 1 before weighting.
	 */
	private void addForce( NodeState state, NodeShape setting )
	{
		// The direction points from the node toward the run's offset.
		double dx = getOffsetX() - state.getX();
		double dy = getOffsetY() - state.getY();
		double distance = Math.sqrt( dx*dx + dy*dy );
		double weight = setting.getValue();
		if( setting.getMeasure() != null ) {
			// Example: value 200, distance 100 and strength 50 ask the measure at 2; if it gives
			// 0.5, the weight is 100.
			weight *= setting.getMeasure().evaluate( distance / context.strength );
		}
		// A zero weight skips the model entirely, so its ForceFunction is not even called.
		if( weight == 0d ) {
			return;
		}
		term.clear();
		Vector3 f = term;
		if( setting.getModel() instanceof ForceFunction ) {
			f = ( (ForceFunction) setting.getModel() ).apply( state, context, term );
		} else if( distance > 0d ) {
			term.set( dx / distance, dy / distance, 0d );
		}
		force.add( f.getX() * weight, f.getY() * weight, f.getZ() * weight );
	}

	private void writeBack()
	{
		LayoutGraph graph = getGraph();
		for( NodeCursor nc = graph.nodes(); nc.hasNext(); nc.next() ) {
			Node node = nc.current();
			NodeState state = getNodeState( node );
			graph.setCenter( node, state.getX(), state.getY() );
		}
		// Every centre, fixed nodes included, is set before any listener hears of it; all
		// listeners share one new event.
		LayoutEvent event = new LayoutEvent( context );
		for( LayoutListener listener : host.listeners ) {
			listener.layoutChanged( event );
		}
	}

	private final Queue<Runnable> tasks = new ArrayDeque<>();
	/**
	 * Never cleared by run, so weights carry over from one run to the next.
	 */
	private final NodeMap weights = new NodeMap();

	/**
	 * Queues the task; the layouter runs it before its next iteration.
	 */
	public void execute( Runnable task ) {
		tasks.add( task );
	}

	/**
	 * Weights by node (Double), given to the node states before each iteration; see
	 * NodeState.getWeight. Nodes without one keep theirs.
	 */
	public NodeMap getNodeWeights() {
		return weights;
	}

	/**
	 * Runs the queued tasks, and those they queue in turn, then gives the nodes their weights.
	 */
	private void runTasks()
	{
		// poll empties the queue as it goes, so tasks queued by a running task run in the same
		// pass.
		for( Runnable task; ( task = tasks.poll() ) != null; ) {
			task.run();
		}
		// Weights are set again before every iteration, so a map entry overrides any weight a step
		// or task gave the node in between.
		for( NodeCursor nc = getGraph().nodes(); nc.hasNext(); nc.next() ) {
			Object weight = weights.get( nc.current() );
			if( weight != null ) {
				// A value that is not a Double fails this cast.
				getNodeState( nc.current() ).setWeight( (Double) weight );
			}
		}
	}
}
