/*
 * Registers one potion that combines the nightshade sickness effect with two vanilla effects. At
 * common setup it adds a brewing recipe that turns an awkward potion plus the NIGHTSHADE item into
 * that potion. The potion reads ModMobEffects.NIGHTSHADE_SICKNESS, so it depends on the mob-effect
 * registry event having run first. The recipe reads POTENT_NIGHTSHADE, so potion registration must
 * finish before common setup builds the result stack.
 */
package net.mcreator.anapothecarysdairy.poison;

import net.mcreator.anapothecarysdairy.items.ModItems;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.common.brewing.BrewingRecipe;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.common.crafting.StrictNBTIngredient;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

@Mod.EventBusSubscriber(modid = "an_apothecarys_dairy", bus = Mod.EventBusSubscriber.Bus.MOD)
public final class ModPotions {

    public static Potion POTENT_NIGHTSHADE;

    private ModPotions() {
    }

    @SubscribeEvent
    public static void registerPotions(RegisterEvent event) {
        event.register(ForgeRegistries.Keys.POTIONS, helper -> {
            // Sickness is given at amplifier 1 for 300 ticks. Through NightshadeSicknessEffect
            // this raises the drinker's stored dose to at least MODERATE_MIN, which is 20.
            POTENT_NIGHTSHADE = new Potion(
                    new MobEffectInstance(ModMobEffects.NIGHTSHADE_SICKNESS, 300, 1),
                    new MobEffectInstance(MobEffects.f_19604_, 200, 0),
                    new MobEffectInstance(MobEffects.f_19612_, 300, 2));
            helper.register(new ResourceLocation("an_apothecarys_dairy", "potent_nightshade"), POTENT_NIGHTSHADE);
        });
    }

    @SubscribeEvent
    public static void commonSetup(FMLCommonSetupEvent event) {
        // enqueueWork runs the recipe registration on the main thread after the parallel setup
        // work, because the brewing registry is shared state.
        event.enqueueWork(() -> {
            ItemStack awkwardPotion = PotionUtils.m_43549_(new ItemStack(Items.f_42589_), Potions.f_43602_);
            ItemStack potentNightshade = PotionUtils.m_43549_(new ItemStack(Items.f_42589_), POTENT_NIGHTSHADE);
            // StrictNBTIngredient matches only a bottle whose NBT equals the awkward potion stack
            // exactly, so other potions in plain bottles do not qualify.
            BrewingRecipeRegistry.addRecipe(new BrewingRecipe(
                    StrictNBTIngredient.of(awkwardPotion),
                    Ingredient.m_43929_(ModItems.NIGHTSHADE),
                    potentNightshade));
        });
    }
}
