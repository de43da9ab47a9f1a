/*
 * Geckolib-animated armor in four outfits, each with netherite stats and a full-set effect. The
 * client hook supplies a MaomaoArmorRenderer built lazily. A single cloth controller loops a walk
 * or an idle animation depending on movement. onArmorTick grants the outfit's effect while every
 * worn piece belongs to the same outfit, and registryName builds each piece's id from its outfit
 * and slot type.
 */
package net.mcreator.anapothecarysdairy.items;

import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;

import net.mcreator.anapothecarysdairy.client.MaomaoArmorRenderer;
import net.minecraft.ChatFormatting;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public final class MaomaoArmorItem extends ArmorItem implements GeoItem {
	private static final RawAnimation IDLE = RawAnimation.begin().thenLoop("cloth.idle");
	private static final RawAnimation WALK = RawAnimation.begin().thenLoop("cloth.walk");

	/**
	 * Each outfit carries the id used in registry names and tooltip keys, plus the one effect
	 * granted for the full set.
	 */
	public enum Outfit {
		COURT_BLOOM("court_bloom", MobEffects.f_19605_),
		JADE_ATTENDANT("jade_attendant", MobEffects.f_19621_),
		MIDNIGHT_DANCE("midnight_dance", MobEffects.f_19611_),
		CRIMSON_DANCE("crimson_dance", MobEffects.f_19591_);

		private final String id;
		private final MobEffect fullSetEffect;

		Outfit(String id, MobEffect fullSetEffect) {
			this.id = id;
			this.fullSetEffect = fullSetEffect;
		}

		public String id() {
			return id;
		}

		public MobEffect fullSetEffect() {
			return fullSetEffect;
		}
	}

	private final Outfit outfit;
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

	public MaomaoArmorItem(Outfit outfit, Type type, Properties properties) {
		// All outfits share netherite armor values; the properties pass through m_41486_ before
		// reaching the superclass.
		super(ArmorMaterials.NETHERITE, type, properties.m_41486_());
		this.outfit = outfit;
	}

	public Outfit outfit() {
		return outfit;
	}

	@Override
	public void initializeClient(Consumer<IClientItemExtensions> consumer) {
		consumer.accept(new IClientItemExtensions() {
			private MaomaoArmorRenderer renderer;

			@Override
			public HumanoidModel<?> getHumanoidArmorModel(LivingEntity entity, ItemStack stack, EquipmentSlot slot, HumanoidModel<?> original) {
				// One renderer per extension instance, created on the first request and then
				// reused. prepForRender runs before each return so the renderer uses the given
				// entity, stack and slot.
				if (renderer == null)
					renderer = new MaomaoArmorRenderer();
				renderer.prepForRender(entity, stack, slot, original);
				return renderer;
			}
		});
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
		// Transition time is 6 ticks. On each update WALK is chosen while the state reports
		// movement, and IDLE otherwise.
		controllers.add(new AnimationController<>(this, "cloth", 6, state ->
				state.setAndContinue(state.isMoving() ? WALK : IDLE)));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return cache;
	}

	@Override
	public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
		// The key comes from the outfit id, so court_bloom gives
		// tooltip.an_apothecarys_dairy.court_bloom_set, placed before the inherited lines.
		tooltip.add(Component.m_237115_("tooltip.an_apothecarys_dairy." + outfit.id() + "_set").m_130940_(ChatFormatting.LIGHT_PURPLE));
		super.m_7373_(stack, level, tooltip, flag);
	}

	@Override
	public void onArmorTick(ItemStack stack, Level level, Player player) {
		// Only the chestplate piece acts, so the check runs once per set rather than once per
		// piece, and only when game time is a multiple of 40.
		if (level.f_46443_ || m_266204_() != Type.CHESTPLATE || level.m_46467_() % 40 != 0)
			return;
		if (!isWearingFullSet(player, outfit))
			return;
		// The duration runs past the 40-tick refresh gap, so the effect never lapses; Night Vision
		// gets 260 ticks so it never falls to the last 200 ticks, where its screen effect flickers.
		int duration = outfit.fullSetEffect() == MobEffects.f_19611_ ? 260 : 100;
		// The trailing flags false, false, true turn off the ambient state and hide particles
		// while keeping the icon.
		player.m_7292_(new MobEffectInstance(outfit.fullSetEffect(), duration, 0, false, false, true));
	}

	private static boolean isWearingFullSet(Player player, Outfit expected) {
		// Every stack m_6168_ yields must be a MaomaoArmorItem of the expected outfit; an empty or
		// foreign stack ends the check with false.
		for (ItemStack piece : player.m_6168_()) {
			if (!(piece.m_41720_() instanceof MaomaoArmorItem armor) || armor.outfit != expected)
				return false;
		}
		return true;
	}

	public static String registryName(Outfit outfit, Type type) {
		// Joins the outfit id and the type's name with an underscore. Lowercasing uses Locale.ROOT
		// so the id does not depend on the system locale.
		return outfit.id + "_" + type.m_266355_().toLowerCase(Locale.ROOT);
	}
}
