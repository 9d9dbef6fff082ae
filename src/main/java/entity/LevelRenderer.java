/*
 * Holds the level's entities and a camera sized to the whole board. Each render() call first moves
 * the camera for the jolt, then updates and draws every entity in one batch, in array order, so
 * later entities cover earlier ones. Box2D outlines, when present, use the same matrix.
 */
package entity;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;

import game.resources.LevelLoader;

/**
 * Draws a level's entities through a camera over the 480 x 800 px board of the level files, 32 px
 * to a world unit; the loader negates the file's y, so the board lies below the x axis.
 */
public class LevelRenderer implements Disposable {
    /**
     * 15 by 25 world units: the board's pixel size divided by 32.
     */
    private static final float BOARD_WIDTH = 480 / 32f;
    private static final float BOARD_HEIGHT = 800 / 32f;
    private static final float JOLT_SECONDS = 0.25f;

    private final Array<Entity> entities;
    private final OrthographicCamera camera;
    /**
     * The first level outlines the Box2D shapes of the world over the sprites, to show a new
     * player where the walls and moving parts really are; null on every other level.
     */
    private final Box2DDebugRenderer outlines;
    /**
     * Seconds of jolt left; render() counts it down to zero.
     */
    private float joltTime;

    public LevelRenderer(LevelLoader levelLoader, boolean firstLevel) {
        entities = levelLoader.getActors();
        camera = new OrthographicCamera(BOARD_WIDTH, BOARD_HEIGHT);
        outlines = firstLevel ? new Box2DDebugRenderer() : null;
    }

    public void setEventListener(Entity.ActorEventListener listener) {
        for (Entity entity : entities) {
            entity.setListener(listener);
        }
    }

    public Array<Entity> getEntities() {
        return entities;
    }

    /**
     * Shakes the board sideways for a quarter of a second.
     */
    public void playLandingEffect() {
        joltTime = JOLT_SECONDS;
    }

    public void render(SpriteBatch batch, World world) {
        float delta = Gdx.graphics.getDeltaTime();
        joltTime = Math.max(0, joltTime - delta);
        // The sideways offset is the sine times the time left, so it never exceeds joltTime. Right
        // after the jolt starts, a 1/60 s frame leaves 0.233 s and an offset within ±0.233 units,
        // under 7.5 px, which fades to zero at the end.
        camera.position.set(BOARD_WIDTH / 2 + MathUtils.sin(joltTime * 80) * joltTime,
                -BOARD_HEIGHT / 2, 0);
        camera.update();
        batch.setProjectionMatrix(camera.combined);
        batch.begin();
        for (Entity entity : entities) {
            entity.update(delta);
            entity.draw(batch);
        }
        batch.end();
        // Drawn after batch.end(), so the outlines lie over every sprite.
        if (outlines != null) {
            outlines.render(world, camera.combined);
        }
    }

    @Override
    public void dispose() {
        if (outlines != null) {
            outlines.dispose();
        }
    }
}
