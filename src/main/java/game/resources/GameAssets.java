/*
 * Static holder for the game's texture atlas and two sounds, loaded through one shared
 * AssetManager. Calls must follow an order: queueAssets creates the manager and queues the files,
 * updateLoading is polled until it returns true, then applyTextureFilters fetches the atlas, and
 * only after that can getRegion find regions. disposeAssets frees everything the manager loaded.
 */
package game.resources;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Disposable;

import core.SoundKeys;

public class GameAssets implements Disposable {
    private static AssetManager assets;
    private static TextureAtlas atlas;

    public static void disposeAssets() {
        assets.dispose();
    }

    public static boolean updateLoading() {
        return assets.update();
    }

    public static Sound getSound(String name) {
        // Returns null instead of throwing while a sound is still loading or was never queued.
        if (assets.isLoaded(name)) {
            return assets.get(name);
        }
        return null;
    }

    public static TextureRegion getRegion(String name) {
        return atlas.findRegion(name);
    }

    public static void queueAssets() {
        assets = new AssetManager();
        assets.load("graphic/gamePack.atlas", TextureAtlas.class);
        assets.load(SoundKeys.COLLIDE, Sound.class);
        assets.load(SoundKeys.HIT, Sound.class);
    }

    public static void applyTextureFilters() {
        atlas = assets.get("graphic/gamePack.atlas", TextureAtlas.class);
        for (Texture texture : atlas.getTextures()) {
            texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        }
    }

    @Override
    public void dispose() {
        // The assets are static and released by disposeAssets().
    }
}
