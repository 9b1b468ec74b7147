/*
 * Maps each group node to a list of its direct children in insertion order. Adding the same child
 * twice lists it twice.
 */
package app.realizer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.lookup.GraphNode;

/**
 * Which nodes lie in which group node. A node that was given a child is a group node.
 */
public class NodeHierarchy {
   private final Map children = new HashMap();

   public void addChild(GraphNode group, GraphNode child) {
      List list = (List) children.get(group);
      if (list == null) {
         list = new ArrayList();
         children.put(group, list);
      }
      list.add(child);
   }

   public Iterator childIterator(GraphNode group) {
      List list = (List) children.get(group);
      // A node with no children, including one never added, gives an empty iterator rather than
      // null.
      return list == null ? Collections.emptyIterator() : list.iterator();
   }

   public boolean isGroupNode(GraphNode node) {
      return children.containsKey(node);
   }
}
