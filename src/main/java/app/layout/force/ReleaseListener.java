/*
 * Layout step that disposes the auxiliary layout's spanning forest and clears it; it does nothing
 * when there is no forest.
 */
package app.layout.force;

class ReleaseListener implements LayoutStep
{
	private final AuxiliaryLayout layout;

	ReleaseListener( AuxiliaryLayout layout ) {
		this.layout = layout;
	}


	// @Override
	public void layout(
		final LayoutContext context, final LayoutRun run )
	{
		if( AuxiliaryLayout.getForest( layout ) != null )
		{
			AuxiliaryLayout.getForest( layout ).dispose();
			AuxiliaryLayout.setForest( layout, null );
		}
	}
}
