/*
 * Gives four launcher-named fields the consecutive int values 2131755008 to 2131755011, read
 * statically and reassignable since they are not final.
 */
package app.res;

public abstract class MipmapResources {

    public static int ic_launcher = 2131755008;

    public static int ic_launcher_background = 2131755009;

    public static int ic_launcher_foreground = 2131755010;

    public static int ic_launcher_round = 2131755011;
}
