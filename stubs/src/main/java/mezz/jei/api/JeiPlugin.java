// Stand-in for JEI's @JeiPlugin marker, by which JEI finds a mod's plugin.
package mezz.jei.api;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME) @Target(ElementType.TYPE)
public @interface JeiPlugin {}
