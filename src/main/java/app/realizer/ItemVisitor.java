/*
 * A Renderable that also receives VisitItem objects through visit.
 */
package app.realizer;

public abstract interface ItemVisitor extends Renderable
{
  public abstract void visit(VisitItem item);
}
