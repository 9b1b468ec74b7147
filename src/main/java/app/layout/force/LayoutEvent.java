/*
 * Carries a LayoutContext as the event source, so listeners can read the run's state after each
 * write-back.
 */
package app.layout.force;

import java.util.EventObject;

/**
 * Tells that a run wrote its positions back; the source is the run's context.
 */
public class LayoutEvent extends EventObject
{
	public LayoutEvent( LayoutContext context )
	{
		super( context );
	}

	public LayoutContext getContext() {
		return (LayoutContext) getSource();
	}
}
