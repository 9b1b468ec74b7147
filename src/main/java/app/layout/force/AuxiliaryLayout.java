package app.layout.force;

import app.layout.LayoutGraph;
import app.layout.tree.SpanningForest;
import app.lookup.Node;
import app.lookup.NodeCursor;
import app.lookup.NodeValueMap;

/**
 * The auxiliary part of an extended ForceLayout: a spanning forest of the graph, made before the
 * steps and released after the run, whose chains the link force follows; a chain force that pulls
 * neighbours together; and a step that hands each node the group node the graph names for it under
 * LayoutBase.GROUP_KEY.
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
			final LayoutGraph graph = run.getGraph();
			final NodeValueMap groups = graph.getNodeValues( LayoutBase.GROUP_KEY );
			for( NodeCursor nc = graph.nodes(); groups != null && nc.hasNext(); nc.next() ) {
				final Node group = (Node) groups.get( nc.current() );
				if( group != null ) {
					run.getNodeState( nc.current() ).setParent( run.getNodeState( group ) );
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
