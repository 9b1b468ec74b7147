/*
 * Declares a scorer that says whether it applies to a layout context and scores that context.
 */
package app.layout.force;

public interface NodeScorer {
	public boolean accepts(LayoutContext context);
	public double score(LayoutContext context);	
}
