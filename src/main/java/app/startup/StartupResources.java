/*
 * Holds the string resource id whose value AppInitializer compares against meta-data values.
 */
package app.startup;

public final class StartupResources {
    public static final class StringIds {
        public static final int startupValue;

        static {
            startupValue = 2131755206;
        }
    }
}
