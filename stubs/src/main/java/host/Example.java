// Host part: the short example - loads the mod through the stand-in Forge loader, prints what it registered and saves the Diary screen as a PNG.
package host;

import java.io.File;
import java.io.IOException;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.network.NetworkRegistry;

public final class Example {
   public static void main(String[] args) throws IOException {
      ForgeLoader.load("net.mcreator.anapothecarysdairy");
      print("blocks", BuiltInRegistries.f_256975_);
      print("items", BuiltInRegistries.f_257033_);
      print("effects", BuiltInRegistries.f_256974_);
      print("potions", BuiltInRegistries.f_256980_);
      print("menus", BuiltInRegistries.f_256818_);
      print("block entities", BuiltInRegistries.f_257049_);
      for (CreativeModeTab tab : BuiltInRegistries.f_279662_)
         System.out.println("tab " + BuiltInRegistries.f_279662_.getKey(tab) + " \"" + tab.m_40786_().getString() + "\": " + tab.m_261235_().size() + " entries");
      System.out.println("mixin configs " + host.mixin.HostMixinBootstrap.configs() + (Example.class.getClassLoader() instanceof host.mixin.TransformingClassLoader ? ", applied by the game loader" : ", not applied (started outside the game loader)"));
      System.out.println("network packets: " + NetworkRegistry.channel(new ResourceLocation("an_apothecarys_dairy", "main")).packets());
      showDiary(new File(args.length > 0 ? args[0] : System.getProperty("java.io.tmpdir") + "/diary.png"));
   }

   /** A player picks up a few herbs and opens the Diary; its screen is saved as a PNG. */
   private static void showDiary(File png) throws IOException {
      GameHost game = GameHost.start();
      ClientHost client = new ClientHost(game);
      ServerPlayer alex = game.login("Alex");
      for (String id : new String[] {"nightshade", "hemp", "thyme", "nettle"})
         game.pickUp(alex, game.drop(alex.m_9236_(), BlockPos.ZERO, new ItemStack(BuiltInRegistries.f_257033_.get(new ResourceLocation("an_apothecarys_dairy", id)))));
      alex.m_150109_().m_6836_(alex.m_150109_().f_35977_, new ItemStack(BuiltInRegistries.f_257033_.get(new ResourceLocation("an_apothecarys_dairy", "diary"))));
      client.useItem(InteractionHand.MAIN_HAND);
      GuiGraphics frame = client.render().gui();
      frame.savePng(png);
      System.out.print("diary screen saved to " + png + ":\n" + frame.allText());
   }

   private static void print(String what, MappedRegistry<?> registry) {
      StringBuilder b = new StringBuilder();
      for (ResourceLocation id : registry.getKeys()) if (id.m_135827_().equals("an_apothecarys_dairy")) b.append(' ').append(id.m_135815_());
      System.out.println(what + ":" + b);
   }
}
