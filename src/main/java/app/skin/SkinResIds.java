/*
 * Fixed integer resource ids grouped under nested layout and style classes.
 */
package app.skin;

public final class SkinResIds {

    public static final class Layout2 {
        public static final int skinLayoutId = 2130969063;
    }
    public static final class Style {
        public static final int skinStyleId = 2131755214;
    }
}
