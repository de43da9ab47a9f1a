/*
 * Loads the mod once for the whole class through ForgeLoader, then checks what that load set up.
 * It reflects over each holder class's static fields to confirm their values are registered, then
 * checks the creative tabs and their contents, the network channel's packets and a brewing recipe.
 * Every test reads the state left by the single load in @BeforeAll.
 */
package net.mcreator.anapothecarysdairy;

import static org.junit.jupiter.api.Assertions.*;

import host.ForgeLoader;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;
import net.mcreator.anapothecarysdairy.blocks.ModBlockEntities;
import net.mcreator.anapothecarysdairy.blocks.ModBlocks;
import net.mcreator.anapothecarysdairy.blocks.ModMenus;
import net.mcreator.anapothecarysdairy.items.ModItems;
import net.mcreator.anapothecarysdairy.network.NetworkHandler;
import net.mcreator.anapothecarysdairy.network.SyncDiaryPacket;
import net.mcreator.anapothecarysdairy.poison.ModMobEffects;
import net.mcreator.anapothecarysdairy.poison.ModPotions;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The mod loads through the stand-in Forge loader with everything registered. */
class ModLoadTest {
    @BeforeAll
    static void load() {
        ForgeLoader.load("net.mcreator.anapothecarysdairy");
    }

    /**
     * getFields returns only public fields, including inherited ones; of those, every static field
     * must be non-null and have a key in the given registry under the mod id, and instance fields
     * are skipped.
     */
    private static void assertRegistered(Class<?> holder, MappedRegistry<?> registry) throws IllegalAccessException {
        for (Field f : holder.getFields()) {
            if (!Modifier.isStatic(f.getModifiers())) continue;
            // Passing null to get works because only static fields reach this line.
            Object value = f.get(null);
            assertNotNull(value, holder.getSimpleName() + "." + f.getName());
            // The unchecked cast lets a value of any element type be looked up in the registry.
            @SuppressWarnings("unchecked") ResourceLocation id = ((MappedRegistry<Object>) registry).getKey(value);
            assertNotNull(id, holder.getSimpleName() + "." + f.getName() + " is not registered");
            assertEquals("an_apothecarys_dairy", id.m_135827_());
        }
    }

    @Test
    void everyRegistryFieldIsFilledAndRegisteredUnderTheModId() throws IllegalAccessException {
        assertRegistered(ModBlocks.class, BuiltInRegistries.f_256975_);
        assertRegistered(ModItems.class, BuiltInRegistries.f_257033_);
        assertRegistered(ModMobEffects.class, BuiltInRegistries.f_256974_);
        assertRegistered(ModPotions.class, BuiltInRegistries.f_256980_);
        assertRegistered(ModBlockEntities.class, BuiltInRegistries.f_257049_);
        assertRegistered(ModMenus.class, BuiltInRegistries.f_256818_);
        // One item's full id is also checked against its expected path.
        assertEquals(new ResourceLocation("an_apothecarys_dairy", "mortar_and_pestle"), BuiltInRegistries.f_257033_.getKey(ModItems.MORTAR_AND_PESTLE));
    }

    @Test
    void fiveCreativeTabsListTheirItemsInOrder() {
        // Tab keys, in registry order, must be exactly these five mod tabs in this order, so no
        // other tab may be present.
        List<String> tabs = BuiltInRegistries.f_279662_.getKeys().stream().map(ResourceLocation::toString).toList();
        assertEquals(List.of("an_apothecarys_dairy:equipment", "an_apothecarys_dairy:ingredients", "an_apothecarys_dairy:remedies",
                "an_apothecarys_dairy:toxins", "an_apothecarys_dairy:alcohol"), tabs);
        CreativeModeTab alcohol = BuiltInRegistries.f_279662_.get(new ResourceLocation("an_apothecarys_dairy", "alcohol"));
        assertEquals("Alcohol & Fermentation", alcohol.m_40786_().getString());
        assertTrue(alcohol.m_40787_().m_150930_(ModItems.GRAPE_WINE));
        // The alcohol tab's items must be exactly these five, in this order.
        assertEquals(List.of(ModItems.GRAPES, ModItems.GRAPE_MUST, ModItems.YOUNG_GRAPE_WINE, ModItems.GRAPE_WINE, ModItems.DISTILLED_ALCOHOL),
                alcohol.m_261235_().stream().map(ItemStack::m_41720_).toList());
        CreativeModeTab ingredients = BuiltInRegistries.f_279662_.get(new ResourceLocation("an_apothecarys_dairy", "ingredients"));
        // Nettle must appear in the ingredients tab once and only once.
        assertEquals(1, ingredients.m_261235_().stream().filter(s -> s.m_150930_(ModItems.NETTLE)).count());
    }

    @Test
    void commonSetupRegistersFourPacketsAndThePotentNightshadeRecipe() {
        // Exactly four packets, with SyncDiaryPacket registered first.
        assertEquals(4, NetworkHandler.CHANNEL.packets().size());
        assertEquals(SyncDiaryPacket.class, NetworkHandler.CHANNEL.packets().get(0));
        // Nightshade added to this base potion brews the potent nightshade potion, while added to
        // water it gives an empty stack.
        ItemStack awkward = PotionUtils.m_43549_(new ItemStack(Items.f_42589_), Potions.f_43602_);
        ItemStack out = BrewingRecipeRegistry.getOutput(awkward, new ItemStack(ModItems.NIGHTSHADE));
        assertSame(ModPotions.POTENT_NIGHTSHADE, PotionUtils.m_43579_(out));
        ItemStack water = PotionUtils.m_43549_(new ItemStack(Items.f_42589_), Potions.WATER);
        assertTrue(BrewingRecipeRegistry.getOutput(water, new ItemStack(ModItems.NIGHTSHADE)).m_41619_());
    }
}
