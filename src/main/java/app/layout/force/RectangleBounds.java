/*
 * Keeps nodes inside a rectangle with a soft margin, acting both as a force and as a layout step
 * that shifts node states. Each setter of x, y, width or height keeps the cached centre in step,
 * and apply measures a node's offset from that centre. Inside the rectangle shrunk by padding, the
 * force is zero. Past one side, the force pushes back in proportion to the overshoot divided by
 * padding. Past a corner, the force is delegated to resolveOverlap. The layout step moves node
 * states by the gap between the centre and the run's offset.
 */
package app.layout.force;

import app.layout.LayoutGraph;
import app.lookup.NodeCursor;

public class RectangleBounds
implements ForceFunction, LayoutStep
{
	private double x;
	private double y;
	private double width;
	private double height;
	private double centerX;
	private double centerY;
	private double friction;
	private double padding;
	
	public void setBounds(double x, double y, double width, double height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		// The centre is cached here and recomputed by each setter, so apply and layout only read
		// it.
		centerX = this.x + this.width / 2.0;
		centerY = this.y + this.height / 2.0;
	}

	public double getPadding() {
		return padding;
	}

	public void setPadding(double padding) {
		this.padding = padding;
	}

	public double getFriction() {
		return friction;
	}

	public void setFriction(double friction) {
		this.friction = friction;
	}
	
	public double getHeight() {
		return height;
	}

	public void setHeight(double height) {
		this.height = height;
		centerY = this.y + this.height / 2.0;
	}

	public double getWidth() {
		return width;
	}

	public void setWidth(double width) {
		this.width = width;
		centerX = this.x + this.width / 2.0;
	}

	public double getX() {
		return x;
	}

	public void setX(double x) {
		this.x = x;
		centerX = this.x + this.width / 2.0;
	}

	public double getY() {
		return y;
	}

	public void setY(double y) {
		this.y = y;
		centerY = this.y + this.height / 2.0;
	}

	/**
	 * A default rectangle has zero width and height, so apply leaves the result unchanged until
	 * bounds are set.
	 */
	public RectangleBounds() {
		this.friction = 0.5;
		this.padding = 50.0;
		this.centerX = this.x + this.width / 2.0;
		this.centerY = this.y + this.height / 2.0;
	}
	
	public RectangleBounds(double x, double y, double width, double height, double padding) {
		this();
		setBounds(x, y, width, height);
		this.padding = padding;
	}
	
	public Vector3 apply(ForceNode node, LayoutContext context, MutableVector3 result) {
		boolean paranoiacMode = LayoutSettings.debugEnabled;
		// A degenerate rectangle exerts no force, and the result keeps whatever the caller put in
		// it.
		if((width <= 0.0) || (height <= 0.0)) {
			return result;
		}
		Vector3 nodePos = node.getPosition();
		
		// węzeł jest bliżej niż (padding, padding) od brzegu ekranu, więc popychamy do środka...
		// w przeciwnym wypadku zostaw w spokoju.
		double w1 = (width - 2.0 * padding) / 2.0;
		// w1 and h1 are the half-sizes of the rectangle shrunk by padding on each side. For
		// example, width 400 and padding 50 give w1 = 150, so a node more than 150 from centreX in
		// x lies within the margin.
		double h1 = (height - 2.0 * padding) / 2.0;
		double difx = centerX - nodePos.getX();
		double dify = centerY - nodePos.getY();
		// A node past both inner edges on the larger-x and larger-y sides is in a corner.
		// resolveOverlap receives its overshoot past that inner corner as two positive distances.
		if((-difx > w1) && (-dify > h1)) {
			resolveOverlap(nodePos.getX() - (centerX + w1), nodePos.getY() - (centerY + h1), result);
			return result; 
		}
		// The other three corners mirror their overshoots into positive values first and then flip
		// the matching result components back, so resolveOverlap handles only one orientation.
		if((difx > w1) && (-dify > h1)) {
			resolveOverlap(-nodePos.getX() + (centerX - w1), nodePos.getY() - (centerY + h1), result);
			result.setX(-result.getX());
			return result; 
		}
		if((difx > w1) && (dify > h1)) {
			resolveOverlap(-nodePos.getX() + (centerX - w1), -nodePos.getY() + (centerY - h1), result);
			result.setX(-result.getX());
			result.setY(-result.getY());
			return result;
		}
		if((-difx > w1) && (dify > h1)) {
			resolveOverlap(nodePos.getX() - (centerX + w1), -nodePos.getY() + (centerY - h1), result);
			result.setY(-result.getY());
			return result;
		}
		// Past one side only, the push is the overshoot divided by padding. For example, with w1
		// 150 and padding 50, a node 200 left of centre gives difx 200 and result x = (200 - 150)
		// / 50 = 1, pointing back toward the centre.
		if(difx > 0.0) {
			if(difx > w1) {
				result.setX((difx - w1) / padding);
				return result;
			}
			result.setX(0.0);
		}
		if(!(difx > 0.0) || paranoiacMode) {
			if(-difx > w1) {
				result.setX((difx + w1) / padding);
				return result;
			}
			result.setX(0.0);
		}
		if(dify > 0.0) {
			if(dify > h1) {
				result.setY((dify - h1) / padding);
				return result;
			}
			result.setY(0.0);
			if(!paranoiacMode) {
				return result;
			}
		}
		if(-dify > h1) {
			result.setY((dify + h1) / padding);
			return result;
		}
		result.setY(0.0);
		return result;
	}

	/**
	 * px and py are positive overshoots past an inner corner, and the result points back toward
	 * that corner. fp = friction * padding sets how much one overshoot must exceed the other
	 * before the push runs along one axis only. For example, with fp 25, px 40 and py 10, 40 - 25
	 * >= 10, so the result is x = -0.8 with padding 50.
	 */
	private void resolveOverlap(double px, double py, MutableVector3 result) {
		boolean paranoiacMode = LayoutSettings.debugEnabled;
		double resultX = 0.0;
		double resultY = 0.0;
		double fp = friction * padding;
		if(px - fp >= py) {
			resultX = -px / padding;
			resultY = 0.0f;
			if(!paranoiacMode) {
				result.setX(resultX);
				result.setY(resultY);
				return;
			}
		}
		if(py - fp >= px) {
			resultX = 0.0f;
			resultY = -py / padding;
			if(!paranoiacMode) {
				result.setX(resultX);
				result.setY(resultY);
				return;
			}
		}
		// Within a circle of radius fp around the inner corner, the push runs straight back along
		// both axes.
		if((px < fp) && (py < fp) && (Math.sqrt(px * px + py * py) <= fp)) {
			resultX = -px / padding;
			resultY = -py / padding;
			if(!paranoiacMode) {
				result.setX(resultX);
				result.setY(resultY);
				return;
			}
		}
		// Otherwise |px - py| < fp, so the square root is real. center is the smaller coordinate
		// of the point on the diagonal at distance fp from (px, py), and invSqrt2 is 1/√2. The
		// push toward that point has length (center + fp) / padding.
		double midpoint = (px + py) / 2.0;
		double invSqrt2 = 0.7071067811865476;
		double delta = Math.sqrt(fp * fp - (px - py) * (px - py) / 2.0);
		double center = midpoint - delta * invSqrt2;
		double delta2 = center + fp;
		double scale = delta2 / (padding * fp);
		resultX = scale * (center - px);
		resultY = scale * (center - py);
		result.setX(resultX);
		result.setY(resultY);
	}

	/**
	 * Adds centreX - offsetX and centreY - offsetY to node state positions. For example, centre
	 * (300,200) and offset (100,50) shift nodes by (200,150).
	 */
	public void layout(LayoutContext context, LayoutRun run) {
		boolean paranoiacMode = LayoutSettings.debugEnabled;
		double spanX = centerX - run.getOffsetX();
		double spanY = centerY - run.getOffsetY();
		LayoutGraph graph = run.getGraph();
		for(NodeCursor nc = graph.nodes(); nc.hasNext();) {
			NodeState ns = run.getNodeState(nc.current());
			ns.setX(ns.getX() + spanX);
			ns.setY(ns.getY() + spanY);
			nc.next();
			if(paranoiacMode) {
				break;
			}
		}
	}
}
