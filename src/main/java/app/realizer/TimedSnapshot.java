package app.realizer;

import app.anim.Point;

/**
 * Animation that keeps the target's start and end range so restore can put it back. The values are
 * first captured at construction and refreshed on every update.
 */
abstract class TimedSnapshot extends ViewAnimation {
    final GraphSettings target;
    final Point stateLog;
    double savedStart;
    double savedEnd;
    private final AnimationCallback callback;

    TimedSnapshot(GraphSettings g, Point log, AnimationListener l, long duration, AnimationCallback callback) {
        super(l, duration);
        this.target = g;
        this.stateLog = log;
        this.callback = callback;
        this.savedStart = g.getX();
        this.savedEnd = g.getY();
    }

    /**
     * The stored range is refreshed after the base update runs. An optional callback is attached
     * and registered with ImageRenderer on each update.
     */
    public void update() {
        super.update();
        this.savedStart = this.target.getX();
        this.savedEnd = this.target.getY();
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
        this.target.setPosition(this.savedStart, this.savedEnd);
    }
}
