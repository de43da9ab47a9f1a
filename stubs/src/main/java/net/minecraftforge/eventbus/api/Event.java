// Stand-in for Forge's eventbus Event: cancellation and results.
package net.minecraftforge.eventbus.api;

public class Event {
   private boolean canceled;
   private Result result = Result.DEFAULT;

   public boolean isCancelable() {
      return getClass().isAnnotationPresent(Cancelable.class) || inherits(Cancelable.class);
   }

   public boolean hasResult() {
      return getClass().isAnnotationPresent(HasResult.class) || inherits(HasResult.class);
   }

   private boolean inherits(Class<? extends java.lang.annotation.Annotation> a) {
      for (Class<?> c = getClass(); c != null; c = c.getSuperclass()) if (c.isAnnotationPresent(a)) return true;
      return false;
   }

   public boolean isCanceled() { return canceled; }

   public void setCanceled(boolean cancel) {
      if (!isCancelable()) throw new UnsupportedOperationException("Event is not cancelable: " + getClass().getName());
      canceled = cancel;
   }

   public Result getResult() { return result; }
   public void setResult(Result value) { result = value; }

   public enum Result { DENY, DEFAULT, ALLOW }
}
