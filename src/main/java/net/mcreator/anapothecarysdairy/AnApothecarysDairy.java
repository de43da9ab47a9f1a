package net.mcreator.anapothecarysdairy;

import net.minecraftforge.fml.common.Mod;

/**
 * The mod's entry point. Every handler registers itself through @Mod.EventBusSubscriber, so
 * construction has nothing more to do.
 */
@Mod("an_apothecarys_dairy")
public class AnApothecarysDairy {
}
