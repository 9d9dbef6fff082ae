/*
 * Drops two balls under Box2D gravity, one onto a bumper and one onto a wall. It records what
 * CollisionEvents reports over two simulated seconds and checks which bodies were reported.
 */
package physics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.level.entities.DynamicBall;
import app.level.entities.StaticBall;
import app.level.entities.WallBlock;

public class CollisionEventsTest {

    @Test
    public void ballContactsReportHitsStrengthAndTheBumperTouched() {
        World world = new World(new Vector2(0, -10), true);
        // A ball falling onto a bumper, another onto a wall.
        new DynamicBall(world, 0, 200, 0, "redBall");
        new StaticBall(world, 0, 0, 0, "bounceBlue");
        new DynamicBall(world, 400, 200, 0, "blueBall");
        new WallBlock(world, 400, 0, 0, "mwall");
        List<String> hits = new ArrayList<>();
        float[] strongest = new float[1];
        world.setContactListener(new CollisionEvents(new CollisionEvents.CollisionListener() {
            @Override
            public void onBallLanded() {
                hits.add("ball");
            }

            @Override
            public boolean onImpact(float force) {
                strongest[0] = Math.max(strongest[0], force);
                return false;
            }

            @Override
            public void onActorHit(String name) {
                hits.add(name);
            }
        }));
        // 120 steps of 1/60 s make 2 seconds, enough for both balls to fall and land.
        for (int i = 0; i < 120; i++) {
            world.step(1 / 60f, 6, 2);
        }

        // Each ball lands at least once, so there are at least two landings.
        assertTrue(Collections.frequency(hits, "ball") >= 2);
        // Every entry that isn't a landing is the bumper, so touching the wall, whose name lacks
        // "bounce", reports no hit.
        assertEquals(Collections.frequency(hits, "bounceBlue"), hits.size() - Collections.frequency(hits, "ball"));
        assertTrue(hits.contains("bounceBlue"));
        assertTrue(strongest[0] > 0);
        // Frees the world's native Box2D memory.
        world.dispose();
    }
}
