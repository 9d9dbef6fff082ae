/*
 * Holds the sound asset paths as constants; the class can't be instantiated.
 */
package core;

/**
 * Asset paths of the game sounds, loaded by GameAssets.
 */
public final class SoundKeys {
    public static final String COLLIDE = "sound/collide.wav";
    public static final String HIT = "sound/hit.wav";

    private SoundKeys() {
    }
}
