/*
 * Single-method callback; implementations receive the nodes one at a time and return nothing.
 */
package app.realizer.visitor;

import app.lookup.GraphNode;

/**
 * Gets each node a walk over nodes visits.
 */
public interface NodeVisitor {
  void visitNode(GraphNode node);
}
