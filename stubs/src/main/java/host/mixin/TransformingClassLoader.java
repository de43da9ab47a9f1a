// Host part: the game's class loader - defines the host, the stand-ins and the mod through the Mixin transformer, as Forge's loader does while loading the game.
package host.mixin;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class TransformingClassLoader extends ClassLoader {
   /** The game's packages: the host, the stand-ins and the mod. The JDK, the libraries and this package come from the parent. */
   private static final String[] GAME = {"host.", "net.minecraft.", "net.minecraftforge.", "com.mojang.", "software.bernie.geckolib.",
         "mezz.jei.", "top.theillusivec4.curios.", "net.mcreator.anapothecarysdairy."};
   private static TransformingClassLoader instance;
   private final IMixinTransformer transformer;

   private TransformingClassLoader(ClassLoader parent, IMixinTransformer transformer) {
      super("game", parent);
      this.transformer = transformer;
   }

   /** The one game loader of this JVM, started with Mixin on first use. */
   public static synchronized TransformingClassLoader get() {
      if (instance == null) instance = new TransformingClassLoader(TransformingClassLoader.class.getClassLoader(), HostMixinBootstrap.start());
      return instance;
   }

   static boolean isGameClass(String name) {
      if (name.startsWith("host.mixin.")) return false;
      for (String p : GAME) if (name.startsWith(p)) return true;
      return false;
   }

   /** A class's bytes as compiled, by binary or internal name; null when there is no such class. */
   static byte[] classBytes(String name) throws IOException {
      try (InputStream in = TransformingClassLoader.class.getClassLoader().getResourceAsStream(name.replace('.', '/') + ".class")) {
         return in == null ? null : in.readAllBytes();
      }
   }

   @Override
   protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
      if (!isGameClass(name)) return super.loadClass(name, resolve);
      synchronized (getClassLoadingLock(name)) {
         Class<?> c = findLoadedClass(name);
         if (c == null) {
            byte[] bytes;
            try {
               bytes = classBytes(name);
            } catch (IOException e) {
               throw new ClassNotFoundException(name, e);
            }
            if (bytes == null) throw new ClassNotFoundException(name);
            bytes = transformer.transformClassBytes(name, name, bytes);
            c = defineClass(name, bytes, 0, bytes.length);
         }
         if (resolve) resolveClass(c);
         return c;
      }
   }

   /** Runs a static method of a game class inside this loader, with this loader as the thread's context loader (the host scans through it). */
   public static Object run(String className, String method, Object... args) throws Throwable {
      Thread thread = Thread.currentThread();
      ClassLoader before = thread.getContextClassLoader();
      thread.setContextClassLoader(get());
      try {
         Class<?> c = Class.forName(className, true, get());
         for (Method m : c.getDeclaredMethods())
            if (m.getName().equals(method) && m.getParameterCount() == args.length) {
               m.setAccessible(true);
               return m.invoke(null, args);
            }
         throw new NoSuchMethodException(className + "." + method);
      } catch (InvocationTargetException e) {
         throw e.getCause();
      } finally {
         thread.setContextClassLoader(before);
      }
   }

   /** Starts a program inside the game loader, as Forge's launcher starts the game: {@code TransformingClassLoader host.Example [args]}. */
   public static void main(String[] args) throws Throwable {
      run(args[0], "main", (Object) Arrays.copyOfRange(args, 1, args.length));
   }
}
