/*
 * Writes one debug log line per layout change.
 */
package app.layout.force;

import java.util.logging.Logger;

/**
 * Logs each change of the layout, with its iteration and energy, at level FINE.
 */
class DefaultLayoutListener implements LayoutListener
{
	private static final Logger LOG = Logger.getLogger( DefaultLayoutListener.class.getName() );

	public void layoutChanged( LayoutEvent event )
	{
		LayoutContext context = event.getContext();
		// The message is built by a supplier, so the string is only assembled when FINE is
		// enabled.
		LOG.fine( () -> "iteration " + context.getIteration() + ", energy " + context.getGraph().getEnergy() );
	}
}
