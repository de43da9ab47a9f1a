// Stand-in for Forge's event bus: listeners by event type and priority, cancellation, generic filters.
package net.minecraftforge.eventbus;

import java.lang.reflect.*;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;
import net.minecraftforge.eventbus.api.*;

public class EventBus implements IEventBus {
   private record Listener(Class<?> type, Class<?> generic, EventPriority priority, boolean receiveCanceled, Consumer<Event> call) {}

   private final List<Listener> listeners = new ArrayList<>();

   @Override
   public void register(Object target) {
      boolean isClass = target instanceof Class<?>;
      Class<?> cls = isClass ? (Class<?>) target : target.getClass();
      for (Method m : cls.getDeclaredMethods()) {
         SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
         if (sub == null || Modifier.isStatic(m.getModifiers()) != isClass) continue;
         if (m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0]))
            throw new IllegalArgumentException("Bad @SubscribeEvent method " + m);
         m.setAccessible(true);
         Object receiver = isClass ? null : target;
         Consumer<Event> call = e -> {
            try {
               m.invoke(receiver, e);
            } catch (InvocationTargetException ex) {
               Throwable c = ex.getCause();
               if (c instanceof RuntimeException r) throw r;
               if (c instanceof Error err) throw err;
               throw new RuntimeException(c);
            } catch (IllegalAccessException ex) {
               throw new RuntimeException(ex);
            }
         };
         add(new Listener(m.getParameterTypes()[0], genericOf(m.getGenericParameterTypes()[0]), sub.priority(), sub.receiveCanceled(), call));
      }
   }

   private static Class<?> genericOf(Type t) {
      if (t instanceof ParameterizedType p) {
         Type a = p.getActualTypeArguments()[0];
         if (a instanceof Class<?> c) return c;
         if (a instanceof ParameterizedType pa) return (Class<?>) pa.getRawType();
      }
      return null;
   }

   @Override
   public <T extends Event> void addListener(Consumer<T> listener) {
      Class<?> type = Object.class;
      for (Method m : listener.getClass().getMethods())
         if (m.getName().equals("accept") && m.getParameterCount() == 1 && !m.isBridge() && Event.class.isAssignableFrom(m.getParameterTypes()[0])) type = m.getParameterTypes()[0];
      // A lambda's accept method is erased to take Object, so no Event parameter is found and
      // every lambda is rejected here, whereas Forge works out a lambda's event type and accepts
      // it.
      if (type == Object.class) throw new IllegalArgumentException("Use addListener with an explicit type for lambdas");
      addListener(EventPriority.NORMAL, false, castClass(type), listener);
   }

   @SuppressWarnings("unchecked")
   private static <T> Class<T> castClass(Class<?> c) { return (Class<T>) c; }

   @Override
   @SuppressWarnings("unchecked")
   public <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Class<T> type, Consumer<T> listener) {
      add(new Listener(type, null, priority, receiveCanceled, e -> listener.accept((T) e)));
   }

   private synchronized void add(Listener l) {
      listeners.add(l);
      listeners.sort(Comparator.comparing(Listener::priority));
   }

   @Override
   public boolean post(Event event) {
      List<Listener> snapshot;
      synchronized (this) { snapshot = new ArrayList<>(listeners); }
      for (Listener l : snapshot) {
         if (!l.type.isInstance(event)) continue;
         if (l.generic != null && (!(event instanceof GenericEvent<?> g) || !l.generic.isAssignableFrom(g.getGenericType()))) continue;
         if (event.isCanceled() && !l.receiveCanceled) continue;
         l.call.accept(event);
      }
      return event.isCanceled();
   }
}
