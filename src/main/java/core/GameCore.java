/*
 * Runs the game. create() waits until every queued asset is loaded, then shows the first level.
 * Each level is then a fresh GameScreen built from the one shared GameCoreBuilder. The listener
 * set last is kept and handed to every screen made later. The assets outlive all screens and are
 * freed only in dispose().
 */
package core;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Screen;

import game.resources.GameAssets;
import game.screen.GameScreen;

/**
 * The libGDX game: loads the shared assets and shows one GameScreen for the current level.
 */
public class GameCore extends Game {
    private final GameCoreBuilder builder;
    private GameScreen.ScreenEventListener listener;

    public GameCore(GameCoreBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void create() {
        GameAssets.queueAssets();
        while (!GameAssets.updateLoading()) {
            // Loads everything before the first level is built from the atlas.
        }
        GameAssets.applyTextureFilters();
        // Uses whatever listener setListener stored before create(), which may still be null.
        showLevel(listener);
    }

    /**
     * Reaches the current screen and the ones shown later; may be called before create().
     */
    public void setListener(GameScreen.ScreenEventListener listener) {
        this.listener = listener;
        if (screen != null) {
            ((GameScreen) screen).setListener(listener);
        }
    }

    public void restart(GameScreen.ScreenEventListener listener) {
        showLevel(listener);
    }

    public void loadLevel(int level, GameScreen.ScreenEventListener listener) {
        // The builder is shared with every screen, so later restart() calls replay this new level.
        builder.level(level);
        showLevel(listener);
    }

    private void showLevel(GameScreen.ScreenEventListener listener) {
        this.listener = listener;
        Screen previous = screen;
        GameScreen next = new GameScreen(builder);
        next.setListener(listener);
        // setScreen hides the old screen and shows the new one first, so the old screen is
        // disposed only once it is no longer current.
        setScreen(next);
        if (previous != null) {
            previous.dispose();
        }
    }

    @Override
    public void dispose() {
        super.dispose();
        if (screen != null) {
            screen.dispose();
        }
        // Assets go last, after the screen that draws with them.
        GameAssets.disposeAssets();
    }
}
