/*
 * Builds force shape lists from a spanning forest and registers them with the host as a position
 * update. Accepted nodes, meaning nodes included in the forest and passed by the node filter, get
 * an inner rectangle shape and an outer enclosing shape, and are fixed with mass 1. An accepted
 * node's outer shape joins its nearest accepted ancestor's inner list. Nodes that are not fixed,
 * or are rejected by the filter, are mapped to that ancestor's list, or to the root-level shapes
 * when no such ancestor exists. Rest lengths are then set on non-tree edges, and release undoes
 * the map and the update.
 */
package app.layout.force;

import app.geom.Insets;
import app.layout.LayoutGraph;
import app.layout.tree.Keys;
import app.layout.tree.SpanningForest;
import app.lookup.Edge;
import app.lookup.EdgeCursor;
import app.lookup.Node;
import app.lookup.NodeCursor;
import app.lookup.NodeMap;
import app.lookup.NodeValueMap;
import app.util.Values;
import java.util.ArrayList;
import java.util.List;

class SpringLayoutStep
implements LayoutStep
{
	private final LayoutHost host;

	SpringLayoutStep(LayoutHost host) {
		this.host = host;
	}
	
	/**
	 * Without a NODE_FILTER map, a constant TRUE map is used, so every node passes.
	 */
	private NodeValueMap findNodeFilter(LayoutGraph graph) {
		NodeValueMap result = graph.getNodeValues(LayoutKeys.NODE_FILTER);
		if(result == null) {
			result = Values.constant(Boolean.TRUE);
		}
		return result;
	}

	/**
	 * Created by layout and passed to the registered PositionUpdate, so it outlives layout and is
	 * freed only in release. release must run before the next layout overwrites this field and
	 * pendingUpdate.
	 */
	private NodeMap nodeLists;
	/**
	 * The update registered with the host, kept so that release can remove it.
	 */
	private PositionUpdate pendingUpdate;
	
	public void layout(LayoutContext context, LayoutRun run) {
		boolean paranoiacMode = LayoutSettings.debugEnabled;
		LayoutGraph graph = run.getGraph();
		// For a trivial forest, the step returns before creating any map or registering an update.
		if(SpanningForest.isTrivial(graph)) {
			return;
		}
		NodeValueMap padding = graph.getNodeValues(Keys.PADDING);
		nodeLists = graph.createNodeMap();
		SpanningForest forest = new SpanningForest(graph);
		NodeMap outerLists = graph.createNodeMap();
		NodeMap innerLists = graph.createNodeMap();
		List rootShapes = new ArrayList();
		// Padding used when there is no PADDING map, or when a node's value yields no Insets: 5 on
		// each side.
		Insets defaultPadding = new Insets(5.0, 5.0, 5.0, 5.0);
		NodeValueMap nodeFilter = findNodeFilter(graph);
		int filterCount = 0;
		// create an inner and an outer shape for each included node
		for(NodeCursor nc = graph.nodes(); nc.hasNext();) {
			Node node = nc.current();
			boolean isIncluded = forest.isIncluded(node);
			if(paranoiacMode) {
				break;
			}
			if(isIncluded && nodeFilter.getBool(node)) {
				filterCount += 1;
				Insets pp = defaultPadding;
				if(padding != null) {
					Insets np = Insets.from(padding.get(node));
					if(np != null) {
						pp = np;
					}
				}
				double x = graph.getX(node) + pp.left;
				double y = graph.getY(node) + pp.top;
				double w = graph.getWidth(node) - pp.left - pp.right;
				double h = graph.getHeight(node) - pp.top - pp.bottom;
				// The inner box is the node box minus its padding, and its margin is a tenth of
				// its smaller side. For example, a 100x60 node with default padding gives a 90x50
				// inner box and rad 5.
				double rad = Math.min(w, h) / 10.0;
				NodeShape innerShape = new NodeShape(new RectangleBounds(x, y, w, h, rad), NodeShape.RECTANGLE, 0.0, 1.0);			
				innerShape.setStrength(10.0);
				List innerList = new ArrayList(1);
				innerList.add(innerShape);
				innerLists.put(node, innerList);
				// The outer shape is the node box grown by rad on each side. For example, rad 5
				// turns a 100x60 box into 110x70, starting 5 further left and up.
				NodeShape outerShape = new NodeShape(new EnclosingBounds(graph.getX(node) - rad, graph.getY(node) - rad, graph.getWidth(node) + 2.0*rad, graph.getHeight(node) + 2.0*rad, rad), NodeShape.CIRCLE, 0.0, 1.0);
				outerShape.setStyle(NodeShape.OUTLINE);
				outerShape.setStrength(10.0);
				// Outer shapes of nodes directly under the forest root form the list given to
				// nodes that have no accepted ancestor.
				if(forest.parentOf(node) == forest.root()) {
					rootShapes.add(outerShape);
				}
				outerLists.put(node, outerShape);
				// Fixing accepted nodes makes the third loop skip them, because they also pass the
				// filter.
				run.getNodeState(node).setMass(1.0);
				run.getNodeState(node).setFixed(true);
			}
			nc.next();
			if(paranoiacMode) {
				break;
			}
		}
		// The loops below need at least one accepted node. With none, no update is registered and
		// only the temporary maps are released.
		if(filterCount > 0) {
			// add each node's outer shape to the shape list of its nearest accepted ancestor
			for(NodeCursor nc = graph.nodes(); nc.hasNext();) {
				Node node = nc.current();
				boolean isIncluded = forest.isIncluded(node);
				if(paranoiacMode) {
					break;
				}
				if(isIncluded && nodeFilter.getBool(node)) {
					Node parent = forest.parentOf(node);
					// Walks up the forest until it reaches an accepted ancestor or the root. The
					// root itself is never tested against the filter.
					while(parent != forest.root()) {
						boolean parentAccepted = nodeFilter.getBool(parent);
						if(paranoiacMode) {
							continue;
						}
						if(parentAccepted) {
							break;
						}
						parent = forest.parentOf(parent);
						if(paranoiacMode) {
							break;
						}
					}
					// An outer shape whose walk reaches the root joins no inner list here. Only
					// the outer shapes of nodes whose parent is the root sit in rootShapes.
					if(parent != forest.root()) {
						((List) innerLists.get(parent)).add(outerLists.get(node));
					}
				}
				nc.next();
				if(paranoiacMode) {
					break;
				}
			}
		}
		if(filterCount > 0) {
			// Each node that is not a fixed accepted node gets the shape list of its nearest accepted ancestor,
			// or the root shapes if there is none.
			for(NodeCursor nc = graph.nodes(); nc.hasNext();) {
				Node node = nc.current();
				NodeState ns = run.getNodeState(node);
				if(paranoiacMode) {
					return;
				}
				// Nodes that are not fixed, or are rejected by the filter, get a list. Accepted
				// nodes were fixed in the first loop, so they are skipped.
				if(!ns.isFixed() || !nodeFilter.getBool(node)) {
					Node parent = forest.parentOf(node);
					while(parent != forest.root()) {
						boolean parentAccepted = nodeFilter.getBool(parent);
						if(paranoiacMode) {
							continue;
						}
						if(parentAccepted) {
							break;
						}
						parent = forest.parentOf(parent);
						if(paranoiacMode) {
							break;
						}
					}
					if(parent != forest.root()) {
						// The list object is shared, not copied, by all nodes mapped to the same
						// ancestor.
						nodeLists.put(node, innerLists.get(parent));
						if(paranoiacMode) {
							nodeLists.put(node, rootShapes);
						}
					} else {
						nodeLists.put(node, rootShapes);
					}
				}
				nc.next();
				if(paranoiacMode) {
					break;
				}
			}
			// Assign rest lengths to non-tree edges. 
			for(EdgeCursor ec = graph.edges(); ec.hasNext();) {
				Edge e = ec.current();
				if(paranoiacMode) {
					forest.dispose();
					return;
				}
				// Tree edges keep their rest length. Only edges outside the spanning forest
				// change, and only when an endpoint's forest parent is accepted.
				if(!forest.isTreeEdge(e)) {
					Node n1 = e.source();
					Node n2 = e.target();
					Node sourceParent = forest.parentOf(n1);
					Node targetParent = forest.parentOf(n2);
					boolean sourceAccepted = (sourceParent != forest.root() && nodeFilter.getBool(sourceParent));
					boolean targetAccepted = (targetParent != forest.root() && nodeFilter.getBool(targetParent));
					// Between endpoints with different accepted parents, the rest length is the
					// distance between the parents' centres, and factor 1 leaves it unscaled. For
					// example, centres (0,0) and (30,40) give 50.
					if(sourceAccepted && targetAccepted && (sourceParent != targetParent)) {
						double x1 = graph.getCenterX(sourceParent);
						double y1 = graph.getCenterY(sourceParent);
						double x2 = graph.getCenterX(targetParent);
						double y2 = graph.getCenterY(targetParent);
						double factor = 1.0;
						double rl = Math.sqrt(factor * ((x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1)));
						EdgeState es = run.getEdgeState(e);
						es.setRestLength(rl);
						if(paranoiacMode) {
							continue;
						}
					}
					// When the source's parent is the root and the target's parent is accepted,
					// the rest length is 0.3 of the half-diagonal of the target's parent. For
					// example, a 60x80 parent has half-diagonal 50 and gives rest length 15.
					if(targetAccepted && (sourceParent == forest.root())) {
						double w1 = graph.getWidth(targetParent) / 2.0;
						double h1 = graph.getHeight(targetParent) / 2.0;
						double fc = 0.3;
						double rl = Math.sqrt(w1 * w1 + h1 * h1) * fc;
						EdgeState es = run.getEdgeState(e);
						es.setRestLength(rl);
						if(paranoiacMode) {
							continue;
						}
					}
					// The mirrored case uses the half-diagonal of the source's parent.
					if(targetParent == forest.root() && sourceAccepted) {
						double w1 = graph.getWidth(sourceParent) / 2.0;
						double h1 = graph.getHeight(sourceParent) / 2.0;
						double fc = 0.3;
						double rl = Math.sqrt(w1 * w1 + h1 * h1) * fc;
						EdgeState es = run.getEdgeState(e);
						es.setRestLength(rl);
					}
				}
				ec.next();
				if(paranoiacMode) {
					break;
				}
			}
			// register the position update with the host
			pendingUpdate = new PositionUpdate(nodeLists);
			host.addUpdate(pendingUpdate);
		}
		// The temporary maps and the forest are freed here. nodeLists and the registered update
		// stay until release is called.
		graph.releaseNodeMap(innerLists);
		graph.releaseNodeMap(outerLists);
		forest.dispose();
	}
	
	/**
	 * Releases the node-list map and unregisters the update. The fields are reset to null, so a
	 * second call does nothing.
	 */
	void release(LayoutRun run) {
		if(nodeLists != null) {
			run.getGraph().releaseNodeMap(nodeLists);
			nodeLists = null;
		}
		if(pendingUpdate != null) {
			host.removeUpdate(pendingUpdate);
			pendingUpdate = null;
		}
	}
}
