package app.layout.force;

import app.lookup.Node;
import app.lookup.NodeCursor;

/**
 * Pushes a node away from every other node that is not fixed; fixed nodes exert no push.
 */
class RepulsionForce
implements ForceFunction
{
	// 1 selects the 1/r model, 2 the 1/r^2 model, other values a general power
	private int exponent;
	
	public int getExponent() {
		return exponent;
	}
	
	public void setExponent(int exponent) {
		this.exponent = exponent;
	}
	
	public RepulsionForce() {
		exponent = 2;
	}
	
	public Vector3 apply(ForceNode node, LayoutContext theContext, MutableVector3 result) {
		boolean paranoictMode = LayoutSettings.debugEnabled;
		Node theNode = node.getNode();
		Vector3 position = node.getPosition();
		ForceGraph forceGraph = theContext.getGraph();
		double nodeRadius = node.getRadius();
		for(NodeCursor nc = forceGraph.getGraph().nodes(); nc.hasNext();) {
			Node other = nc.current();
			if(other != theNode) {
				ForceNode otherState = forceGraph.getNodeInfo(other);
				if(otherState.isFixed()) {
				} else {
					Vector3 otherPosition = otherState.getPosition();
					double difx = position.getX() - otherPosition.getX();
					double dify = position.getY() - otherPosition.getY();
					double difz = position.getZ() - otherPosition.getZ();
					double length = Math.sqrt(difx * difx + dify * dify + difz * difz);
					// Coincident nodes give no direction and are skipped.
					if(length != 0.0) {
						double otherRadius = otherState.getRadius();
						// the gap is kept above EPSILON so that the force stays bounded
						double gap = Math.max(length - (nodeRadius + otherRadius), EPSILON);
						double strength = theContext.getStrength();
						double factor = 0f;
						// Dividing by length normalises the difference vector, so the push has
						// magnitude (strength / gap) raised to the exponent. E.g. distance 10,
						// radii 3 and 4 and strength 6 give a gap of 3 and a magnitude of 4 under
						// exponent 2.
						switch(exponent) {
							// force is proportional to inverse of dist, i.e. 1 / dist 
							case 1: {
								factor = strength / (gap * length);
								if(!paranoictMode) {
									break;
								}
							}
							// force is proportional to inverse of dist * dist 
							case 2: {
								factor = strength * strength / (gap * gap * length);
								if(!paranoictMode) {
									break;
								}
							}
							// force is proportional to a general power of the inverse dist
							default: {
								factor = MathUtil.power(strength / gap, exponent) / (length);
							}
						}
						// Adds to result rather than overwriting it.
						result.add(difx * factor, dify * factor, difz * factor);
					}
				}
			}
			nc.next();
			if(paranoictMode) {
				break;
			}
		}
		return result;
	}
}
