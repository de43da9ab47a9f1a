// Stand-in for Curios' ICurioStacksHandler: the stacks of one slot group.
package top.theillusivec4.curios.api.type.inventory;

public class ICurioStacksHandler {
   private final IDynamicStackHandler stacks;

   public ICurioStacksHandler(int slots) { stacks = new IDynamicStackHandler(slots); }
   public IDynamicStackHandler getStacks() { return stacks; }
}
