/*
 * Models the catalogue in three parts, each with a getter: the mod list, the settings holding the
 * ads switch, and the config holding the extra-button switch.
 */
package model;

import java.util.ArrayList;
import java.util.List;

/**
 * The mod catalogue as served by the API and stored under "DATA": the mods plus the app settings
 * and config that come with them.
 */
public class ModList {

    /**
     * Each part starts non-null, as an empty list or a default object, so a plainly constructed
     * ModList returns non-null from all three getters; both switches start false.
     */
    private List<ModFileSource> mods = new ArrayList<>();
    private Settings settings = new Settings();
    private Config config = new Config();

    public List<ModFileSource> getMods() {
        return mods;
    }

    public Settings settings() {
        return settings;
    }

    public Config getConfig() {
        return config;
    }

    /** Settings sent with the catalogue. */
    public static class Settings {
        private boolean adsEnabled;

        public boolean adsEnabled() {
            return adsEnabled;
        }
    }

    /** Switches for optional parts of the screens. */
    public static class Config {
        private boolean extraButtonEnabled;

        public boolean getExtraButtonEnabled() {
            return extraButtonEnabled;
        }
    }
}
