/*
 * Supplies a force layout's base setup plus two settings, each on the range 0 to 200 and starting
 * at 200, which configure adds to a host after the base setup.
 */
package app.layout.force;

/**
 * The base of a force layout's settings: the base setup, a node force and an edge force, each made
 * by a factory the subclass supplies.
 */
public abstract class LayoutBase extends BaseLayoutSetup
{
	/**
	 * These initializers call the abstract factories while the object is being built, before any
	 * subclass field is set, so the factories must not depend on subclass state.
	 */
	final NodeShape nodeForce = new NodeShape( createNodeForce(), NodeShape.DEFAULT, 0d, 200d );
	final NodeShape edgeForce = new NodeShape( createEdgeForce(), NodeShape.DEFAULT, 0d, 200d );

	abstract ForceFunction createNodeForce();

	abstract ForceFunction createEdgeForce();

	public void configure( LayoutHost host )
	{
		super.configure( host );
		host.addSetting( nodeForce );
		host.addSetting( edgeForce );
	}
}
