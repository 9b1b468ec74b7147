/*
 * Supplies the steps and forces of the auxiliary layout, which share one forest field: the
 * preprocessor builds it, the step and link force read it, and the postprocessor is handed this
 * layout to release it, so the preprocessor must run before the step.
 */
package app.layout.force;

import app.layout.tree.SpanningForest;
import app.lookup.Node;
import app.lookup.NodeCursor;

/**
 * The auxiliary part of an extended ForceLayout: a spanning forest of the graph, made before the
 * steps and released after the run, whose chains the link force follows; a chain force that pulls
 * neighbours together; and a step that hands each node its parent in the forest as its group node.
 */
final class AuxiliaryLayout extends LinkLayout
{
	static SpanningForest getForest( AuxiliaryLayout layout ) {
		return layout.forest;
	}

	static void setForest( AuxiliaryLayout layout, SpanningForest forest ) {
		layout.forest = forest;
	}

	LayoutStep getPreprocessor() {
		return ( context, run ) -> forest = new SpanningForest( run.getGraph() );
	}

	LayoutStep getStep()
	{
		return ( context, run ) -> {
			for( NodeCursor nc = run.getGraph().nodes(); nc.hasNext(); nc.next() ) {
				final Node group = forest.parentOf( nc.current() );
				// Nodes whose parent is the forest's root keep whatever group node they had; all
				// others point at their parent's state.
				if( group != forest.root() ) {
					run.getNodeState( nc.current() ).setNext( run.getNodeState( group ) );
				}
			}
		};
	}

	LayoutStep getPostprocessor() {
		return new ReleaseListener( this );
	}

	ForceFunction getLinkForce() {
		return new LinkRepulsion( this );
	}

	ForceFunction getChainForce() {
		return new AttractionModel();
	}
}
