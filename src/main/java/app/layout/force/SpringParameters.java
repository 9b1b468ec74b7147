/*
 * Supplies the spring layout's group steps and its two group force models, which share the forest
 * and nodeList that setup builds. The setup step must run before the iteration step or either
 * model, because they read those fields. Cleanup releases the group shapes and drops the forest,
 * so the models must not run after it.
 */
package app.layout.force;

import app.layout.LayoutGraph;
import app.layout.tree.SpanningForest;
import app.lookup.Node;
import app.lookup.NodeCursor;
import app.lookup.NodeList;
import app.lookup.NodeListCell;

/**
 * The group side of the spring layout. The setup step builds the containment forest of the run's
 * graph, links each node state to its group's (getNext) and lets a SpringLayoutStep set up the
 * group shapes; the iteration step (RegionUpdater) sizes the groups' regions; the cleanup step
 * releases it all. The length model keeps a node within its group's region, the spacing model
 * keeps it out of the regions of groups it is not in.
 */
class SpringParameters
{
	SpanningForest forest;
	NodeList nodeList;
	private final SpringLayoutStep groups;

	SpringParameters( LayoutHost host )
	{
		this.groups = new SpringLayoutStep( host );
	}

	LayoutStep getSetupStep() {
		return this::setup;
	}

	LayoutStep getIterationStep() {
		return new RegionUpdater( this );
	}

	LayoutStep getCleanupStep() {
		return this::cleanup;
	}

	ForceFunction getLengthModel() {
		return this::keepInGroup;
	}

	ForceFunction getSpacingModel() {
		return this::keepOutOfGroups;
	}

	private void setup( LayoutContext context, LayoutRun run )
	{
		LayoutGraph graph = run.getGraph();
		forest = new SpanningForest( graph );
		nodeList = new NodeList( graph.nodes() );
		for( NodeCursor nc = graph.nodes(); nc.hasNext(); nc.next() ) {
			Node parent = forest.parentOf( nc.current() );
			// Top-level nodes get a null next, so keepInGroup exerts no pull on them.
			run.getNodeState( nc.current() ).setNext( parent == forest.root() ? null : run.getNodeState( parent ) );
		}
		// Runs only after every next link is set, so the group step can follow each state to its
		// group.
		groups.layout( context, run );
	}

	private void cleanup( LayoutContext context, LayoutRun run )
	{
		groups.release( run );
		// Empties the forest before dropping it, so contains is false for every node from then on.
		forest.dispose();
		forest = null;
	}

	/**
	 * Pulls a node toward its group's centre by how far it lies beyond the group's size.
	 */
	private Vector3 keepInGroup( ForceNode node, LayoutContext context, MutableVector3 result )
	{
		ForceNode group = node.getNext();
		if( group != null ) {
			double dx = group.getX() - node.getX();
			double dy = group.getY() - node.getY();
			// Distance in the xy plane only; z is ignored, and the pull has no z part.
			double d = Math.sqrt( dx*dx + dy*dy );
			double over = d - context.getRun().getNodeState( group.getNode() ).getSize();
			if( over > 0d ) {
				// The pull's length is over divided by strength squared. Example: group at (0,0)
				// of size 6, node at (10,0), strength 1: d=10, over=4, f=0.4, so (-4,0) is added.
				double f = over / ( d * context.getStrength() * context.getStrength() );
				result.add( dx * f, dy * f, 0d );
			}
		}
		return result;
	}

	/**
	 * Pushes a node away from the centre of each group it is not in by how deep it lies within
	 * that group's size.
	 */
	private Vector3 keepOutOfGroups( ForceNode node, LayoutContext context, MutableVector3 result )
	{
		// Visits every graph node for each node it is asked about, so one call takes time linear
		// in the node count.
		for( NodeListCell cell = nodeList.getHead(); cell != null; cell = cell.getNext() ) {
			Node group = cell.getNode();
			NodeState region = context.getRun().getNodeState( group );
			// Skips nodes that are no group, the node's own state, and states that
			// ForceLayout.hasChainTo links to the node.
			if( !forest.isIncluded( group ) || region == node || ForceLayout.hasChainTo( region, node ) ) {
				continue;
			}
			double dx = node.getX() - region.getX();
			double dy = node.getY() - region.getY();
			double d = Math.sqrt( dx*dx + dy*dy );
			double depth = region.getSize() - d;
			// Requiring d > 0 avoids dividing by zero when the node sits on a group's centre; such
			// a node gets no push. Example: group at (0,0) of size 5, node at (3,0), strength 1:
			// depth 2, f=2/3, so (2,0) is added.
			if( depth > 0d && d > 0d ) {
				double f = depth / ( d * context.getStrength() * context.getStrength() );
				result.add( dx * f, dy * f, 0d );
			}
		}
		return result;
	}
}
