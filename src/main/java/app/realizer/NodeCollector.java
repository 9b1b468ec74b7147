/*
 * Node visitor that appends each visited GraphNode to the caller's list, keeping duplicates and
 * visit order.
 */
package app.realizer;

import java.util.ArrayList;

import app.lookup.GraphNode;
import app.realizer.visitor.NodeVisitor;

class NodeCollector implements NodeVisitor
{
  private final NodeSet set;
  private final ArrayList nodes;
  
  NodeCollector(NodeSet set, ArrayList nodes)
  {
    this.set = set;
    this.nodes = nodes;
  }
  
  public void visitNode(GraphNode node) {
    nodes.add(node);
  }
}
