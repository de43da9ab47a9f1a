// Host part: plays Minecraft's integrated server and its one client - logins, the tick loop and player actions that post the game's events.
package host;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.network.simple.SimpleChannel;

public final class GameHost {
   public static final String MOD_PACKAGE = "net.mcreator.anapothecarysdairy";

   public final MinecraftServer server = new MinecraftServer();
   public final Commands commands = new Commands();
   private ServerPlayer clientOwner;
   /** The client's copy of the menu last opened for the client's player. */
   public AbstractContainerMenu clientMenu;

   private GameHost() {}

   /** Loads the mod (once per JVM) and starts a fresh server whose commands are registered. */
   public static GameHost start() {
      ForgeLoader.load(MOD_PACKAGE);
      GameHost h = new GameHost();
      SimpleChannel.localClientPlayer = () -> h.clientOwner;
      ServerPlayer.menuListener = h::menuOpened;
      Minecraft.m_91087_().f_91074_ = null;
      Minecraft.m_91087_().f_91080_ = null;
      MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(h.commands.m_82094_()));
      return h;
   }

   public ServerLevel overworld() { return server.m_129783_(); }
   public ServerPlayer clientPlayer() { return clientOwner; }

   // ---- players ----

   /** Logs a player in; the first one is the player this host's client plays. */
   public ServerPlayer login(String name) { return login(name, null); }

   public ServerPlayer login(String name, CompoundTag saved) {
      ServerPlayer p = new ServerPlayer(server, overworld(), name);
      if (saved != null) p.load(saved);
      join(p);
      MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(p));
      return p;
   }

   private void join(ServerPlayer p) {
      p.m_9236_().m_7967_(p);
      server.players().add(p);
      // A player with the client player's name takes the client over again, as the respawned copy
      // does.
      if (clientOwner == null || clientOwner.getScoreboardName().equals(p.getScoreboardName())) {
         clientOwner = p;
         Minecraft mc = Minecraft.m_91087_();
         mc.f_91073_ = new ClientLevel(p.m_9236_());
         mc.f_91074_ = new LocalPlayer(mc.f_91073_, p.getScoreboardName());
         mc.f_91073_.m_7967_(mc.f_91074_);
         mc.f_91072_ = new MultiPlayerGameMode((container, button) -> clickMenuButton(p, container, button));
      }
   }

   public CompoundTag save(ServerPlayer p) { return p.saveWithoutId(new CompoundTag()); }

   public void logout(ServerPlayer p) {
      MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(p));
      p.m_9236_().removeEntity(p);
      server.players().remove(p);
      if (p == clientOwner) clientOwner = null;
   }

   /** Kills the player and respawns a copy in the overworld, as the player list does. */
   public ServerPlayer dieAndRespawn(ServerPlayer p, DamageSource source) {
      p.die(source);
      p.m_9236_().removeEntity(p);
      server.players().remove(p);
      p.invalidateCaps();
      ServerPlayer fresh = new ServerPlayer(server, overworld(), p.getScoreboardName());
      fresh.setUUID(p.m_20148_());
      fresh.setPermissionLevel(p.permissionLevel());
      MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(fresh, p, true));
      join(fresh);
      MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(fresh, false));
      return fresh;
   }

   public void changeDimension(ServerPlayer p, ResourceKey<Level> to) {
      ResourceKey<Level> from = p.m_9236_().m_46472_();
      p.m_8999_(server.m_129880_(to), p.m_20185_(), p.m_20186_(), p.m_20189_(), p.m_146908_(), p.m_146909_());
      MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(p, from, to));
   }

   // ---- the tick loop ----

   public void tick(int ticks) {
      for (int i = 0; i < ticks; i++) tickOnce();
   }

   private void tickOnce() {
      server.countTick();
      MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
      for (ServerLevel level : server.m_129785_()) {
         level.advanceTime();
         MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.START, level));
         for (Entity e : new ArrayList<>(level.entities())) {
            // Skips entities removed or moved to another level earlier in this tick.
            if (e.m_9236_() != level || !level.entities().contains(e)) continue;
            if (e instanceof Player p) tickPlayer(p);
            else e.m_8119_();
         }
         level.tickBlockEntities();
         MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, level));
      }
      MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
      syncClientMenu();
   }

   /** As the server's menu broadcasts changes: slot contents and data slots reach the client's copy. */
   public void syncClientMenu() {
      AbstractContainerMenu server = clientOwner == null ? null : clientOwner.f_36096_;
      if (server == null || clientMenu == null || clientMenu.f_38840_ != server.f_38840_) return;
      for (int i = 0; i < server.f_38839_.size() && i < clientMenu.f_38839_.size(); i++)
         if (!ItemStack.matches(server.f_38839_.get(i).m_7993_(), clientMenu.f_38839_.get(i).m_7993_())) clientMenu.f_38839_.get(i).m_5852_(server.f_38839_.get(i).m_7993_().m_41777_());
      for (int d = 0; d < server.dataSlots().size() && d < clientMenu.dataSlots().size(); d++)
         for (int i = 0; i < server.dataSlots().get(d).m_6499_(); i++) clientMenu.dataSlots().get(d).m_8050_(i, server.dataSlots().get(d).m_6413_(i));
   }

   /** Puts a stack into a slot of the open menu, as a click does; false when the slot refuses it. */
   public boolean placeInSlot(Player p, int slot, ItemStack stack) {
      var s = p.f_36096_.f_38839_.get(slot);
      if (!s.m_5857_(stack) || s.m_6657_()) return false;
      s.m_5852_(stack);
      return true;
   }

   public void shiftClick(Player p, int slot) { p.f_36096_.quickMove(p, slot); }

   private void tickPlayer(Player p) {
      MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, p));
      p.m_8119_();
      if (p.f_36096_ != null && !p.f_36096_.m_6875_(p)) closeMenu(p);
      var inv = p.m_150109_();
      inv.tick();
      for (ItemStack armor : inv.f_35975_) if (!armor.m_41619_()) armor.m_41720_().onArmorTick(armor, p.m_9236_(), p);
      MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, p));
   }

   /** One random tick of the block at a position, as the level gives a few blocks each tick. */
   public void randomTick(ServerLevel level, BlockPos pos) {
      BlockState state = level.m_8055_(pos);
      if (state.m_60823_()) state.m_222963_(level, pos, level.f_46441_);
   }

   public List<ItemStack> itemsAt(Level level, BlockPos pos) {
      return level.entities().stream().filter(e -> e instanceof ItemEntity && e.m_20183_().equals(pos)).map(e -> ((ItemEntity) e).m_32055_()).toList();
   }

   // ---- player actions ----

   /** Right-click with the held item in the air: Forge's event, then Item.use (an item then in use finishes over the next ticks). */
   public InteractionResult useItem(Player p, InteractionHand hand) {
      PlayerInteractEvent.RightClickItem ev = new PlayerInteractEvent.RightClickItem(p, hand);
      if (MinecraftForge.EVENT_BUS.post(ev)) return ev.getCancellationResult();
      ItemStack stack = p.m_21120_(hand);
      InteractionResultHolder<ItemStack> r = stack.m_41682_(p.m_9236_(), p, hand);
      if (r.m_19095_() != stack || stack.m_41619_()) p.m_21008_(hand, r.m_19095_().m_41619_() ? ItemStack.f_41583_ : r.m_19095_());
      return r.m_19089_();
   }

   /** Uses the item until the game would finish using it. */
   public InteractionResult useItemFully(Player p, InteractionHand hand) {
      InteractionResult r = useItem(p, hand);
      // Stops after 200 ticks even if the item is still in use.
      for (int i = 0; i < 200 && p.isUsingItem(); i++) tick(1);
      return r;
   }

   /** Right-click on a block's top face: Forge's event, then the block's use, then the item's useOn. */
   public InteractionResult useOnBlock(Player p, InteractionHand hand, BlockPos pos) {
      BlockHitResult hit = new BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false);
      PlayerInteractEvent.RightClickBlock ev = new PlayerInteractEvent.RightClickBlock(p, hand, pos, hit);
      if (MinecraftForge.EVENT_BUS.post(ev)) return ev.getCancellationResult();
      ItemStack stack = p.m_21120_(hand);
      // Only the used hand counts here; the game skips the block's use when sneaking with an item
      // in either hand.
      if (!(p.m_6144_() && !stack.m_41619_())) {
         InteractionResult r = p.m_9236_().m_8055_(pos).m_60664_(p.m_9236_(), p, hand, hit);
         if (r.m_19077_()) return r;
      }
      if (stack.m_41619_()) return InteractionResult.PASS;
      return stack.m_41661_(new UseOnContext(p, hand, hit));
   }

   public InteractionResult interact(Player p, Entity target, InteractionHand hand) {
      PlayerInteractEvent.EntityInteract ev = new PlayerInteractEvent.EntityInteract(p, hand, target);
      if (MinecraftForge.EVENT_BUS.post(ev)) return ev.getCancellationResult();
      return target instanceof LivingEntity l ? p.m_21120_(hand).m_41647_(p, l, hand) : InteractionResult.PASS;
   }

   /** A melee hit with the main-hand item. */
   public boolean attack(Player p, Entity target) {
      if (MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(p, target))) return false;
      ItemStack weapon = p.m_21205_();
      // Damage is 1 plus a sword's bonus only; the game uses the attack-damage attribute,
      // enchantments and critical hits as well.
      float damage = 1.0F + (weapon.m_41720_() instanceof SwordItem s ? s.m_43299_() : 0);
      boolean hurt = target.m_6469_(p.m_9236_().m_269111_().m_269075_(p), damage);
      if (hurt && target instanceof LivingEntity l) weapon.m_41720_().m_7579_(weapon, l, p);
      return hurt;
   }

   /** The swap-hands key: the main-hand and off-hand items change places. */
   public void swapHands(Player p) {
      ItemStack main = p.m_21205_();
      p.m_21008_(InteractionHand.MAIN_HAND, p.m_21206_());
      p.m_21008_(InteractionHand.OFF_HAND, main);
   }

   /** A mob's melee hit on any living entity. */
   public boolean mobAttack(LivingEntity mob, LivingEntity target, float damage) {
      return target.m_6469_(target.m_9236_().m_269111_().m_269333_(mob), damage);
   }

   /** Walks onto an item lying in the level, as the game's pickup does. */
   public boolean pickUp(Player p, ItemEntity item) {
      EntityItemPickupEvent ev = new EntityItemPickupEvent(p, item);
      if (MinecraftForge.EVENT_BUS.post(ev) || ev.getResult() == Event.Result.DENY) return false;
      ItemStack stack = item.m_32055_();
      int before = stack.m_41613_();
      if (ev.getResult() != Event.Result.ALLOW && !p.m_150109_().m_36054_(stack) && stack.m_41613_() == before) return false;
      if (stack.m_41619_()) item.m_9236_().removeEntity(item);
      return true;
   }

   public ItemEntity drop(Level level, BlockPos pos, ItemStack stack) {
      ItemEntity e = new ItemEntity(level, pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, stack);
      level.m_7967_(e);
      return e;
   }

   public boolean breakBlock(Player p, BlockPos pos) {
      BlockState state = p.m_9236_().m_8055_(pos);
      if (MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(p.m_9236_(), pos, state, p))) return false;
      return p.m_9236_().m_46953_(pos, !p.m_150110_().f_35937_, p);
   }

   /** Takes a crafting result: Forge's crafted event, then the item goes into the inventory. */
   public void craft(Player p, ItemStack result) {
      // The event gets an empty nine-slot container, not the crafting grid the game passes, so
      // handlers that read the grid find nothing.
      MinecraftForge.EVENT_BUS.post(new PlayerEvent.ItemCraftedEvent(p, result, new SimpleContainer(9)));
      p.m_150109_().m_150079_(result);
   }

   public void jump(LivingEntity e) { e.m_6135_(); }

   /** Puts a thrown projectile down at a spot on a block's top, where it hits. */
   public void land(net.minecraft.world.entity.projectile.Projectile p, Vec3 at) {
      p.m_6034_(at.f_82479_, at.f_82480_, at.f_82481_);
      p.impact(new BlockHitResult(at, Direction.UP, BlockPos.containing(at.f_82479_, at.f_82480_ - 0.5, at.f_82481_), false));
   }

   /** Seeds an entity's or level's random with the first seed whose fresh random passes the test, so chance rules go one way. */
   public static long seed(net.minecraft.util.RandomSource random, java.util.function.Predicate<net.minecraft.util.RandomSource> wanted) {
      // Only seeds 0 to 999,999 are tried; the first match wins.
      for (long s = 0; s < 1_000_000; s++) if (wanted.test(net.minecraft.util.RandomSource.m_216335_(s))) { random.setSeed(s); return s; }
      throw new IllegalArgumentException("no seed gives the wanted rolls");
   }

   public void sleep(Player p, BlockPos bed) { p.startSleeping(bed); }
   public void wake(Player p) { p.m_6145_(false, true); }

   public int runCommand(ServerPlayer p, String command) {
      return commands.m_230957_(new CommandSourceStack(p, server, p.permissionLevel()), command);
   }

   public List<String> suggest(ServerPlayer p, String partial) {
      var dispatcher = commands.m_82094_();
      var source = new CommandSourceStack(p, server, p.permissionLevel());
      return dispatcher.getCompletionSuggestions(dispatcher.parse(partial.startsWith("/") ? partial.substring(1) : partial, source)).join().getList().stream().map(s -> s.getText()).toList();
   }

   // ---- menus ----

   private void menuOpened(ServerPlayer p, AbstractContainerMenu menu, net.minecraft.network.chat.Component title, net.minecraft.network.FriendlyByteBuf extra) {
      if (p != clientOwner) return;
      LocalPlayer local = Minecraft.m_91087_().f_91074_;
      clientMenu = menu.m_6772_() == null ? null : menu.m_6772_().create(menu.f_38840_, local.m_150109_(), extra);
      local.f_36096_ = clientMenu;
      if (clientMenu != null) net.minecraft.client.gui.screens.MenuScreens.open(clientMenu, local.m_150109_(), title);
   }

   /** The server closes a menu that is no longer valid; the client's screen and copy close with it. */
   private void closeMenu(Player p) {
      p.m_6915_();
      if (p != clientOwner) return;
      LocalPlayer local = Minecraft.m_91087_().f_91074_;
      if (local.f_36096_ == clientMenu) local.f_36096_ = null;
      clientMenu = null;
      Minecraft.m_91087_().m_91152_(null);
   }

   private void clickMenuButton(ServerPlayer p, int containerId, int buttonId) {
      if (p.f_36096_ != null && p.f_36096_.f_38840_ == containerId) p.f_36096_.m_6366_(p, buttonId);
   }
}
