/*
 * GeckoLib armour renderer for BambooBasketItem, drawn with the fixed files of
 * BambooBasketGeoModel.
 */
package net.mcreator.anapothecarysdairy.client;

import net.mcreator.anapothecarysdairy.items.BambooBasketItem;

import software.bernie.geckolib.renderer.GeoArmorRenderer;

public final class BambooBasketArmorRenderer extends GeoArmorRenderer<BambooBasketItem> {
    public BambooBasketArmorRenderer() {
        super(new BambooBasketGeoModel());
    }
}
