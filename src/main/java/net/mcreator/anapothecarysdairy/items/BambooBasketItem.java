/*
 * A chest-slot armor item drawn with a GeckoLib renderer. Each item instance keeps one animatable
 * cache for GeckoLib. Its client extension builds a single BambooBasketArmorRenderer on the first
 * request and then reuses it for every entity wearing the item. Before each use, the renderer is
 * prepared with that entity's stack, slot and base model.
 */
package net.mcreator.anapothecarysdairy.items;

import java.util.function.Consumer;

import net.mcreator.anapothecarysdairy.client.BambooBasketArmorRenderer;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public final class BambooBasketItem extends ArmorItem implements GeoItem {
    /**
     * Created per item instance with this item as the animatable; getAnimatableInstanceCache hands
     * out this same object every time.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public BambooBasketItem(ArmorMaterial material, Item.Properties properties) {
        // Always registered as chestplate armor, so the item occupies the chest slot that
        // BasketLocator checks first.
        super(material, ArmorItem.Type.CHESTPLATE, properties);
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            private BambooBasketArmorRenderer renderer;

            @Override
            public HumanoidModel<?> getHumanoidArmorModel(LivingEntity entity, ItemStack stack, EquipmentSlot slot, HumanoidModel<?> original) {
                // Built lazily on the first model request, not when the item is constructed.
                if (renderer == null) renderer = new BambooBasketArmorRenderer();
                // The shared renderer must be prepared again on each call, because one instance
                // serves every wearer.
                renderer.prepForRender(entity, stack, slot, original);
                return renderer;
            }
        });
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
