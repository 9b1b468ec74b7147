/*
 * Iterator over exactly one value, which may be null; it yields that value once and then reports
 * that it is exhausted.
 */
package app.realizer;

import java.util.Iterator;
import java.util.NoSuchElementException;

class SingletonIterator implements Iterator {
   private final Object value;
   private boolean pending;

   public SingletonIterator(Object o) {
      this.value = o;
      this.pending = true;
   }

   public boolean hasNext() {
      return this.pending;
   }

   /**
    * A second call throws NoSuchElementException, because the first call cleared pending.
    */
   public Object next() {
      try {
         if (!this.pending) {
            throw new NoSuchElementException();
         } else {
            this.pending = false;
            return this.value;
         }
      } catch (NoSuchElementException e) {
         throw e;
      }
   }

   /**
    * Removal is never supported, even after next has returned the value.
    */
   public void remove() {
      throw new UnsupportedOperationException();
   }
}
