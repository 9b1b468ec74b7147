/*
 * Force-directed layout that adds grid partitioning on top of LayoutBase. configure registers the
 * grid state's applier, step and sizing, plus three force settings, with the host. When extended
 * is set, it also turns off the host defaults and adds the auxiliary state's step, preprocessor,
 * postprocessor and two more forces. Static helpers give the other classes of the package access
 * to node tests and to the grid state.
 */
package app.layout.force;

public class ForceLayout extends LayoutBase
{
	private final Grid mainState;
	private final AuxiliaryLayout auxiliaryState;
	/**
	 * Fixed at construction; decides whether configure adds the auxiliary state.
	 */
	private final boolean extended;


	public ForceLayout( boolean extended )
	{
		this.extended = extended;
		this.auxiliaryState = new AuxiliaryLayout();
		this.mainState = new Grid();
	}


	// @Override
	public void configure( final LayoutHost host )
	{
		super.configure( host );

		// The grid state supplies the applier, step and sizing, so all three share its partition
		// data.
		host.addApplier( mainState.getGridForce() );
		host.addStep( mainState.getStep() );
		host.add( mainState.getSizing() );

		host.addSetting(
			new NodeShape(
				mainState.getDistanceForce(), NodeShape.DEFAULT, 0d, 200d ) );

		host.addSetting(
			new NodeShape(
				mainState.getAxisForce(), NodeShape.DEFAULT, 0d, 200d ) );

		host.addSetting(
			new NodeShape(
				mainState.getRepulsionForce(), NodeShape.DEFAULT, 0d, 200d ) );

		if( extended )
		{
			host.setDefaultsEnabled( false );
			host.addStep( auxiliaryState.getStep() );
			host.addPreprocessor( auxiliaryState.getPreprocessor() );
			host.addPostprocessor( auxiliaryState.getPostprocessor() );

			host.addSetting(
				new NodeShape(
					auxiliaryState.getLinkForce(), NodeShape.DEFAULT, 0d, 200d ) );

			host.addSetting(
				new NodeShape(
					auxiliaryState.getChainForce(), NodeShape.DEFAULT, 0d, 200d ) );
		}
	}


	// @override
	ForceFunction createEdgeForce() {
		return new EdgeForce( this );
	}


	// @override
	ForceFunction createNodeForce() {
		return new NodeForce();
	}


	/**
	 * The cast throws ClassCastException if the node force model is not a NodeForce; the edge
	 * methods below work the same way with EdgeForce.
	 */
	public void setNodeOrder( int newOrder ) {
		( (NodeForce) nodeForce.getModel() ).setOrder( newOrder );
	}


	public void setEdgeOrder( int newOrder ) {
		( (EdgeForce) edgeForce.getModel() ).setOrder( newOrder );
	}


	public int getNodeOrder() {
		return ( (NodeForce) nodeForce.getModel() ).getOrder();
	}


	public int getEdgeOrder() {
		return ( (EdgeForce) edgeForce.getModel() ).getOrder();
	}


	private static boolean hasUnitInertia( ForceNode node ) {
		// Exact comparison, so an inertia of 0.999 does not count as fixed.
		return node.getInertia() == 1d;
	}


	private static boolean isBorderNode( ForceNode node ) {
		return node.isColumnBorder() || node.isRowBorder();
	}


	/**
	 * True when node is a group node and is a strict ancestor of node2 through getNext. node2
	 * itself is not compared.
	 */
	private static boolean isGroupAncestor(
		ForceNode node, ForceNode node2 )
	{
		boolean excurse = LayoutSettings.debugEnabled;

		if( !node.isGroupNode() ) {
			return false;
		}

		// Follows the getNext links from node2 until one returns null.
		for
		(
			ForceNode pred = node2.getNext();
			pred != null;
			pred = pred.getNext()
		)
		{
			if( pred == node ) {
				return true;
			}

			if( excurse ) {
				break;
			}
		}

		return false;
	}


	static boolean isFixed( ForceNode node ) {
		return hasUnitInertia( node );
	}


	static boolean isBorder( ForceNode node ) {
		return isBorderNode( node );
	}


	static boolean hasChainTo(
		ForceNode node, ForceNode node2 ) {
		return isGroupAncestor( node, node2 );
	}


	/**
	 * Gives classes in the package access to the grid state.
	 */
	static Grid getMainState( ForceLayout layout ) {
		return layout.mainState;
	}
}
