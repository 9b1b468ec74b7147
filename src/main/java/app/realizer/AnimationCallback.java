/*
 * Callbacks an animation drives: attach and detach around a target, snapshot and image notices,
 * and per-frame steps.
 */
package app.realizer;

/**
 * Follows a running animation: the target it is attached to, the snapshot or image it shows, and
 * every frame.
 */
public interface AnimationCallback {
  void attach(GraphSettings target);

  void detach(GraphSettings target);

  void onSnapshot(Snapshot snapshot);

  void onSnapshotEnd(Snapshot snapshot);

  void onImage(ImageWrapper image);

  void step();
}
