package app.realizer;

import app.anim.Point;

/**
 * Animation that keeps the target's start position so restore can put it back. The values are
 * first captured at construction and refreshed on every update.
 */
abstract class TimedSnapshot extends ViewAnimation {
    final GraphSettings target;
    final Point endPoint;
    double savedX;
    double savedY;
    private final AnimationCallback callback;

    TimedSnapshot(GraphSettings target, Point end, AnimationListener listener, long duration, AnimationCallback callback) {
        super(listener, duration);
        this.target = target;
        this.endPoint = end;
        this.callback = callback;
        this.savedX = target.getX();
        this.savedY = target.getY();
    }

    /**
     * The stored position is refreshed after the base update runs. An optional callback is attached
     * and registered with ImageRenderer on each update.
     */
    public void update() {
        super.update();
        this.savedX = this.target.getX();
        this.savedY = this.target.getY();
        if (this.callback != null) {
            this.callback.attach(this.target);
            ImageRenderer.register(this.target, this.callback);
        }
    }

    void step() {
        ImageRenderer.step(this.target);
    }

    /**
     * The callback is unregistered and then detached, the reverse of update's order, before the
     * base end runs.
     */
    public void end() {
        if (this.callback != null) {
            ImageRenderer.unregister(this.target, this.callback);
            this.callback.detach(this.target);
        }
        super.end();
    }

    void restore() {
        this.target.setPosition(this.savedX, this.savedY);
    }
}
