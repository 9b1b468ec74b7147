/*
 * Installs the common base of every force layout on a host, as one applier and one default node
 * shape.
 */
package app.layout.force;

/**
 * What every force layout needs: DampingForce, which bounds each move by the node's energy, and a
 * weak random force that parts nodes starting on the same spot.
 */
class BaseLayoutSetup
{
	public void configure( LayoutHost host )
	{
		host.addApplier( new DampingForce() );
		host.addDefault( new NodeShape( new RandomForce(), NodeShape.DEFAULT, 0, 1, 0.01d ) );
	}
}
