/*
 * Callback for changes of the current view.
 */
package app.realizer;

/**
 * Hears when another view becomes the current one.
 */
public interface CurrentViewObserver {
  void currentViewChanged(CurrentView currentView);
}
