/*
 * Holds the start settings, with setters that return the builder for chaining. The level defaults
 * to 1, and sound and vibration default to off. GameCore keeps one instance and changes its level
 * in place.
 */
package core;

/**
 * The level and settings a GameCore starts with.
 */
public class GameCoreBuilder {
    private int level = 1;
    private boolean soundEnabled;
    private boolean vibrationEnabled;

    public GameCoreBuilder level(int level) {
        this.level = level;
        return this;
    }

    public GameCoreBuilder soundEnabled(boolean soundEnabled) {
        this.soundEnabled = soundEnabled;
        return this;
    }

    public GameCoreBuilder vibrationEnabled(boolean vibrationEnabled) {
        this.vibrationEnabled = vibrationEnabled;
        return this;
    }

    public int getLevel() {
        return level;
    }

    public boolean isSoundEnabled() {
        return soundEnabled;
    }

    public boolean isVibrationEnabled() {
        return vibrationEnabled;
    }
}
