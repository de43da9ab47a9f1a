/*
 * Stores a medicine's preparation quality, 0 to 2, in a stack tag, and turns it into a duration
 * multiplier and a display name.
 */
package net.mcreator.anapothecarysdairy.items;

import net.minecraft.world.item.ItemStack;

public final class MedicineQuality {
	public static final String TAG = "AnApothecarysDairyQuality";

	private MedicineQuality() {
	}

	public static void set(ItemStack stack, int quality) {
		// Out-of-range values are clamped: -3 is stored as 0 and 7 as 2.
		stack.m_41784_().m_128405_(TAG, Math.max(0, Math.min(2, quality)));
	}

	public static int get(ItemStack stack) {
		return stack.m_41782_() ? stack.m_41783_().m_128451_(TAG) : 0;
	}

	public static float multiplier(ItemStack stack) {
		// Quality 0, 1 and 2 give 1.0, 1.25 and 1.5; a stack without a tag counts as 0.
		return 1.0F + get(stack) * 0.25F;
	}

	public static String name(ItemStack stack) {
		return switch (get(stack)) {
			case 1 -> "Prepared";
			case 2 -> "Refined";
			default -> "Crude";
		};
	}
}
