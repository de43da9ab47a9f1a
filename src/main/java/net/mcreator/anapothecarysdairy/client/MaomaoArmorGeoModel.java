/*
 * GeckoLib model that takes its model, texture and animation files from the item's outfit id, so
 * each outfit needs all three files under matching names.
 */
package net.mcreator.anapothecarysdairy.client;

import net.mcreator.anapothecarysdairy.items.MaomaoArmorItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public final class MaomaoArmorGeoModel extends GeoModel<MaomaoArmorItem> {
    private static ResourceLocation resource(String directory, MaomaoArmorItem item, String suffix) {
        // Joins directory, "/", the outfit id and the suffix; e.g. outfit id "robe" gives
        // "textures/armor/robe.png" for the texture.
        return new ResourceLocation("an_apothecarys_dairy", directory + "/" + item.outfit().id() + suffix);
    }

    @Override
    public ResourceLocation getModelResource(MaomaoArmorItem item) {
        return resource("geo", item, ".geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(MaomaoArmorItem item) {
        return resource("textures/armor", item, ".png");
    }

    @Override
    public ResourceLocation getAnimationResource(MaomaoArmorItem item) {
        return resource("animations", item, ".animation.json");
    }
}
