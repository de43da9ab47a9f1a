/*
 * GeckoLib armour renderer for MaomaoArmorItem whose files follow the item's outfit through
 * MaomaoArmorGeoModel.
 */
package net.mcreator.anapothecarysdairy.client;

import net.mcreator.anapothecarysdairy.items.MaomaoArmorItem;

import software.bernie.geckolib.renderer.GeoArmorRenderer;

public final class MaomaoArmorRenderer extends GeoArmorRenderer<MaomaoArmorItem> {
    public MaomaoArmorRenderer() {
        super(new MaomaoArmorGeoModel());
    }
}
