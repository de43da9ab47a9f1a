/*
 * GeckoLib model for BambooBasketItem that returns the same model, texture and animation locations
 * for every item, all in the an_apothecarys_dairy namespace.
 */
package net.mcreator.anapothecarysdairy.client;

import net.mcreator.anapothecarysdairy.items.BambooBasketItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public final class BambooBasketGeoModel extends GeoModel<BambooBasketItem> {
    /**
     * These paths are resolved against the namespace's assets, so renaming a file means changing
     * the matching path here.
     */
    private static final ResourceLocation MODEL = new ResourceLocation("an_apothecarys_dairy", "geo/bamboo_basket.geo.json");
    private static final ResourceLocation TEXTURE = new ResourceLocation("an_apothecarys_dairy", "textures/armor/bamboo_basket.png");
    private static final ResourceLocation ANIMATION = new ResourceLocation("an_apothecarys_dairy", "animations/bamboo_basket.animation.json");

    @Override
    public ResourceLocation getModelResource(BambooBasketItem item) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(BambooBasketItem item) {
        return TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(BambooBasketItem item) {
        return ANIMATION;
    }
}
