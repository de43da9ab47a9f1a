/*
 * Forge event handlers that attach a diary capability to each player entity and copy the old diary
 * into the new player when a player is cloned. They also call DiarySyncHandler.sync on login,
 * respawn and dimension change, so the owner's client gets the whole diary again. The nested
 * Registration class registers the capability type on the mod bus, while the other handlers listen
 * on the Forge bus. Every lookup goes through the shared DIARY_CAPABILITY handle.
 */
package net.mcreator.anapothecarysdairy.diary;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Gives every player a diary, carries it over when the player is cloned and pushes the whole
 * diary to its owner whenever the client may have lost it.
 */
@Mod.EventBusSubscriber(modid = "an_apothecarys_dairy")
public class DiaryCapabilityHandler {
    /**
     * Forge resolves this handle from the generic type of the anonymous token.
     */
    public static final Capability<IDiaryCapability> DIARY_CAPABILITY = CapabilityManager.get(new CapabilityToken<>() {});
    /**
     * Key under which each player's DiaryCapabilityProvider is attached.
     */
    private static final ResourceLocation DIARY_ID = new ResourceLocation("an_apothecarys_dairy", "diary");

    /**
     * Capability registration is a mod-bus event, so it needs its own subscriber class marked with
     * bus = MOD.
     */
    @Mod.EventBusSubscriber(modid = "an_apothecarys_dairy", bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class Registration {
        @SubscribeEvent
        public static void registerCapabilities(RegisterCapabilitiesEvent event) {
            event.register(IDiaryCapability.class);
        }
    }

    @SubscribeEvent
    public static void attach(AttachCapabilitiesEvent<Entity> event) {
        // Only players get a diary; every other entity is skipped.
        if (event.getObject() instanceof Player) {
            event.addCapability(DIARY_ID, new DiaryCapabilityProvider());
        }
    }

    @SubscribeEvent
    public static void clone(PlayerEvent.Clone event) {
        // The old player's capabilities are invalidated once it is removed, so they are revived
        // for the copy and invalidated again afterwards.
        Player original = event.getOriginal();
        original.reviveCaps();
        // The copy is a full NBT round trip from the old diary into the new one. If either player
        // lacks the capability, nothing is copied and no error is raised.
        original.getCapability(DIARY_CAPABILITY).ifPresent(oldDiary ->
                event.getEntity().getCapability(DIARY_CAPABILITY).ifPresent(newDiary ->
                        newDiary.deserializeNBT(oldDiary.serializeNBT())));
        original.invalidateCaps();
    }

    @SubscribeEvent
    public static void loggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        // The sync is sent only for ServerPlayer instances, the server-side players; the same
        // check guards the respawn and dimension handlers below.
        if (event.getEntity() instanceof ServerPlayer player) DiarySyncHandler.sync(player);
    }

    @SubscribeEvent
    public static void respawned(PlayerEvent.PlayerRespawnEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) DiarySyncHandler.sync(player);
    }

    @SubscribeEvent
    public static void changedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) DiarySyncHandler.sync(player);
    }
}
