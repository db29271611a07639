// Stand-in for the user-model SDK's settings (no file of it is in the project): the platform whose fills
// it records, the app's mediation (AppLovin MAX, 7 in AdNetworkResolver's table).
package unnamed;

public final class SdkSettings {
    private SdkSettings() {}

    public static final class Platform {
        public final int id;
        public final String name;

        Platform(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    public static final class Defaults {
        public static final Platform fillSource = new Platform(7, "applovin");

        private Defaults() {}
    }
}
