/*
 * Ties a canvas to its refresh listeners and to class-wide observers. makeCurrent notifies every
 * registered observer, and fireRefresh sends one shared event to each of the view's listeners.
 */
package app.realizer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

/**
 * A view that can become the current one: its canvas and the listeners its refresh triggers
 * reach. makeCurrent tells every observer registered with the class.
 */
public class CurrentView {
  /**
   * Static, so all views share these observers; no method here removes one.
   */
  private static final List<CurrentViewObserver> observers = new ArrayList<>();
  private final ViewCanvas canvas;
  private final List<ActionListener> listeners = new ArrayList<>();

  public CurrentView(ViewCanvas canvas) {
    this.canvas = canvas;
  }

  public ViewCanvas getCanvas() {
    return canvas;
  }

  public static void addObserver(CurrentViewObserver observer) {
    observers.add(observer);
  }

  public void makeCurrent() {
    // Iterates over a copy, so observers may register others during notification without a
    // ConcurrentModificationException.
    for (CurrentViewObserver observer : new ArrayList<>(observers)) {
      observer.currentViewChanged(this);
    }
  }

  public void addActionListener(ActionListener listener) {
    listeners.add(listener);
  }

  public void removeActionListener(ActionListener listener) {
    listeners.remove(listener);
  }

  /**
   * Triggers a refresh: every listener gets an action event whose source is the canvas.
   */
  public void fireRefresh() {
    // The event source is the canvas, as ActionListenerBase expects.
    ActionEvent e = new ActionEvent(canvas, ActionEvent.ACTION_PERFORMED, "refresh");
    // The copy lets listeners add or remove listeners while handling the event.
    for (ActionListener listener : new ArrayList<>(listeners)) {
      listener.actionPerformed(e);
    }
  }
}
