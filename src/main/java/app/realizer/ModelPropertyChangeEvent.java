/*
 * Property change event whose source is a ViewCanvas and which carries one extra value alongside
 * the old and new ones.
 */
package app.realizer;

import java.beans.PropertyChangeEvent;

public class ModelPropertyChangeEvent extends PropertyChangeEvent {
   private Object value;

   public ModelPropertyChangeEvent(ViewCanvas model, Object value, String propertyName, Object oldValue, Object newValue) {
      super(model, propertyName, oldValue, newValue);
      this.value = value;
   }

   public ViewCanvas getModel() {
      // The cast holds because the constructor passes a ViewCanvas as the event source.
      return (ViewCanvas)this.getSource();
   }

   public Object getValue() {
      return this.value;
   }

   public String getPropertyName() {
      return super.getPropertyName();
   }
}
