// Host part: the Mixin service - tells the real Mixin library where this host finds classes and their bytes, as Forge's ModLauncher service does.
package host.mixin;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.IClassBytecodeProvider;
import org.spongepowered.asm.service.IClassProvider;
import org.spongepowered.asm.service.IClassTracker;
import org.spongepowered.asm.service.IGlobalPropertyService;
import org.spongepowered.asm.service.IMixinAuditTrail;
import org.spongepowered.asm.service.IPropertyKey;
import org.spongepowered.asm.service.ITransformerProvider;
import org.spongepowered.asm.service.MixinServiceAbstract;
import org.spongepowered.asm.util.IConsumer;

public class HostMixinService extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider {
   private IConsumer<Phase> phases;

   @Override public String getName() { return "StandInHost"; }
   @Override public boolean isValid() { return true; }
   @Override public IClassProvider getClassProvider() { return this; }
   @Override public IClassBytecodeProvider getBytecodeProvider() { return this; }
   /**
    * The transformer provider, class tracker and audit trail are all null here, so the library
    * gets none of these from this host.
    */
   @Override public ITransformerProvider getTransformerProvider() { return null; }
   @Override public IClassTracker getClassTracker() { return null; }
   @Override public IMixinAuditTrail getAuditTrail() { return null; }
   @Override public Collection<String> getPlatformAgents() { return List.of(); }
   @Override public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
   @Override public InputStream getResourceAsStream(String name) { return getClass().getClassLoader().getResourceAsStream(name); }

   /** The library hands over the switch of its phases here; the bootstrap moves on to DEFAULT once the configs are in. */
   @Override public void wire(Phase phase, IConsumer<Phase> phaseConsumer) { super.wire(phase, phaseConsumer); phases = phaseConsumer; }
   void gotoPhase(Phase phase) { phases.accept(phase); }
   IMixinTransformer createTransformer() { return getInternal(IMixinTransformerFactory.class).createTransformer(); }

   // ---- classes: the game's come from the transforming loader, the library's own from ours ----
   @Override public URL[] getClassPath() { return new URL[0]; }
   @Override public Class<?> findClass(String name) throws ClassNotFoundException { return findClass(name, true); }
   @Override public Class<?> findClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, TransformingClassLoader.get()); }
   @Override public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, getClass().getClassLoader()); }

   @Override public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException { return getClassNode(name, true); }
   @Override public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException, IOException { return getClassNode(name, runTransformers, 0); }

   /** The class as compiled (this host has no transformers but Mixin's own). */
   @Override public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws ClassNotFoundException, IOException {
      // The runTransformers argument is ignored, so a caller asking for transformed bytes still
      // gets the class as read.
      byte[] bytes = TransformingClassLoader.classBytes(name);
      if (bytes == null) throw new ClassNotFoundException(name);
      ClassNode node = new ClassNode();
      new ClassReader(bytes).accept(node, readerFlags);
      return node;
   }

   /** Mixin's global properties (the blackboard Forge keeps in ModLauncher): a plain map. */
   public static class Properties implements IGlobalPropertyService {
      private record Key(String name) implements IPropertyKey {}
      private final Map<IPropertyKey, Object> values = new HashMap<>();

      @Override public IPropertyKey resolveKey(String name) { return new Key(name); }
      @SuppressWarnings("unchecked") @Override public <T> T getProperty(IPropertyKey key) { return (T) values.get(key); }
      @Override public void setProperty(IPropertyKey key, Object value) { values.put(key, value); }
      @SuppressWarnings("unchecked") @Override public <T> T getProperty(IPropertyKey key, T def) { return (T) values.getOrDefault(key, def); }
      @Override public String getPropertyString(IPropertyKey key, String def) { Object v = values.get(key); return v == null ? def : v.toString(); }
   }
}
