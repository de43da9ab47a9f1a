// Stand-in for JEI's IFocusGroup (no focus in the host's runs).
package mezz.jei.api.recipe;

public interface IFocusGroup {
   IFocusGroup EMPTY = () -> true;

   boolean isEmpty();
}
