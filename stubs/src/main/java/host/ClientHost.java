// Host part: plays the game's client for the logged-in player - what the server sends it, client ticks, keys, frames, screens and tooltips.
package host;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.ModList;
import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.client.CuriosRendererRegistry;

public final class ClientHost {
   /** The fog colour before mods change it: a clear day's sky. */
   public static final float[] BASE_FOG = {0.75F, 0.85F, 1.0F};

   /** One drawn frame: fog colour {r, g, b}, camera angles {yaw, pitch, roll} and the GUI image. */
   public record Frame(float[] fog, float[] angles, GuiGraphics gui) {}

   private final GameHost game;
   public int mouseX = -1, mouseY = -1;

   public ClientHost(GameHost game) {
      this.game = game;
      LocalPlayer.sendContainerClose = () -> { ServerPlayer p = game.clientPlayer(); if (p != null) p.m_6915_(); };
   }

   public Minecraft mc() { return Minecraft.m_91087_(); }
   public LocalPlayer player() { return mc().f_91074_; }
   public Screen screen() { return mc().f_91080_; }

   /** What the server's packets keep up to date on the client: its player's inventory, effects, age, pose, position, and the open menu's data. */
   public void sync() {
      ServerPlayer p = game.clientPlayer();
      LocalPlayer local = player();
      if (p == null || local == null) return;
      for (int i = 0; i < p.m_150109_().m_6643_(); i++) local.m_150109_().m_6836_(i, p.m_150109_().m_8020_(i).m_41777_());
      local.m_150109_().f_35977_ = p.m_150109_().f_35977_;
      local.m_21221_().clear();
      for (MobEffectInstance e : p.m_21220_()) local.forceAddEffect(new MobEffectInstance(e));
      local.f_19797_ = p.f_19797_;
      local.m_20260_(p.m_6144_());
      local.m_6034_(p.m_20185_(), p.m_20186_(), p.m_20189_());
      local.setRot(p.m_146908_(), p.m_146909_());
      game.syncClientMenu();
   }

   /** Game ticks, each followed by a client tick: Forge's client tick events around the open screen's tick. */
   public void tick(int ticks) {
      for (int i = 0; i < ticks; i++) {
         game.tick(1);
         sync();
         MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
         if (screen() != null) screen().m_86600_();
         MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
      }
   }

   /** A key press (GLFW key code); the mappings bound to it see it on the next client tick. */
   public void pressKey(int key) { KeyMapping.click(key); }

   /** Right-click with the held item as the game does: first on the client with its level and player, then on the server. */
   public InteractionResult useItem(InteractionHand hand) {
      sync();
      LocalPlayer local = player();
      PlayerInteractEvent.RightClickItem ev = new PlayerInteractEvent.RightClickItem(local, hand);
      InteractionResult client = MinecraftForge.EVENT_BUS.post(ev) ? ev.getCancellationResult() : local.m_21120_(hand).m_41682_(local.m_9236_(), local, hand).m_19089_();
      game.useItem(game.clientPlayer(), hand);
      return client;
   }

   /** Draws one frame: the fog colour and camera angles, the in-game GUI overlays, then the open screen on top. */
   public Frame render() {
      sync();
      Minecraft mc = mc();
      float pt = mc.m_91296_();
      var fog = new ViewportEvent.ComputeFogColor(pt, BASE_FOG[0], BASE_FOG[1], BASE_FOG[2]);
      LocalPlayer local = player();
      var camera = new ViewportEvent.ComputeCameraAngles(pt, local == null ? 0 : local.m_146908_(), local == null ? 0 : local.m_146909_(), 0);
      GuiGraphics g = new GuiGraphics(mc.m_91268_().m_85445_(), mc.m_91268_().m_85446_());
      if (local != null) {
         MinecraftForge.EVENT_BUS.post(fog);
         MinecraftForge.EVENT_BUS.post(camera);
         // Only the Post event goes out for each overlay; Forge's GUI also posts a cancellable Pre
         // before drawing it.
         for (VanillaGuiOverlay overlay : VanillaGuiOverlay.values()) MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(g, overlay.type()));
      }
      if (screen() != null) screen().m_88315_(g, mouseX, mouseY, pt);
      return new Frame(new float[] {fog.getRed(), fog.getGreen(), fog.getBlue()}, new float[] {camera.getYaw(), camera.getPitch(), camera.getRoll()}, g);
   }

   public boolean click(double x, double y) { sync(); return screen() != null && screen().m_6375_(x, y, 0); }
   public boolean scroll(double x, double y, double delta) { sync(); return screen() != null && screen().m_6050_(x, y, delta); }

   /** Clicks the middle of the open screen's first widget whose label starts with the text. */
   public boolean clickButton(String label) {
      AbstractWidget w = button(label);
      return w != null && click(w.m_252754_() + w.m_5711_() / 2.0, w.m_252907_() + w.m_93694_() / 2.0);
   }

   public AbstractWidget button(String label) {
      if (screen() == null) return null;
      for (var l : screen().children()) if (l instanceof AbstractWidget w && w.m_6035_().getString().startsWith(label)) return w;
      return null;
   }

   /**
    * Draws an entity's worn armour as the armour layer does (each piece's model from Forge's client
    * extensions) and, with Curios loaded, its back-slot curio through its registered curio renderer;
    * returns what each buffer recorded, by render type.
    */
   public Map<String, List<String>> renderWorn(LivingEntity e) {
      Map<String, VertexConsumer> buffers = new LinkedHashMap<>();
      MultiBufferSource source = t -> buffers.computeIfAbsent(t.toString(), VertexConsumer::new);
      var pose = new PoseStack();
      var base = new HumanoidModel<LivingEntity>();
      for (var slot : EquipmentSlot.values()) {
         ItemStack stack = e.m_6844_(slot);
         if (slot.m_20743_() != EquipmentSlot.Type.ARMOR || stack.m_41619_()) continue;
         var model = IClientItemExtensions.of(stack).getHumanoidArmorModel(e, stack, slot, base);
         // Every piece is drawn at full brightness (0xF000F0), not with the entity's own light as
         // the game's armour layer passes.
         model.m_7695_(pose, source.m_6299_(RenderType.m_110463_()), 0xF000F0, OverlayTexture.f_118083_, 1, 1, 1, 1);
      }
      if (ModList.get().isLoaded("curios")) {
         ItemStack back = CuriosApi.getCuriosInventory(e).orElseThrow().getStacksHandler("back").orElseThrow().getStacks().getStackInSlot(0);
         RenderLayerParent<LivingEntity, HumanoidModel<LivingEntity>> parent = () -> base;
         // Only slot 0 of "back" is drawn, at full light and with limb swing, age and head angles
         // all 0, where Curios' layer passes the entity's own values.
         if (!back.m_41619_()) CuriosRendererRegistry.getRenderer(back.m_41720_()).ifPresent(r ->
               r.render(back, new SlotContext("back", e, 0, false, true), pose, parent, source, 0xF000F0, 0, 0, 0, 0, 0, 0));
      }
      Map<String, List<String>> drawn = new LinkedHashMap<>();
      buffers.forEach((k, v) -> drawn.put(k, v.drawn));
      return drawn;
   }

   /** The tooltip the client builds for a stack, for its player. */
   public List<Component> tooltip(ItemStack stack) { return stack.m_41651_(player(), TooltipFlag.f_256752_); }
}
