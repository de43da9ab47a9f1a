// Stand-in for Minecraft's MenuType (with Forge's extra-data factory).
package net.minecraft.world.inventory;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.network.IContainerFactory;

public class MenuType<T extends AbstractContainerMenu> {
   public static final MenuType<ChestMenu> f_39958_ = new MenuType<>((id, inv, buf) -> new ChestMenu(MenuType.f_39958_, id, inv, new net.minecraft.world.SimpleContainer(18), 2));
   private final IContainerFactory<T> factory;

   public MenuType(IContainerFactory<T> factory) { this.factory = factory; }

   /** The client's copy of a menu, built from the extra data the server sent. */
   public T create(int id, Inventory inv, FriendlyByteBuf extra) { return factory.create(id, inv, extra); }
}
