/*
 * Each step() sets gravity from the accelerometer, advances the world, then checks the balls. A
 * ball that is in is held at its hole, and the others are tested against the holes while play goes
 * on. taken maps each ball that is in to its hole and only grows, and status moves from 1 to 2 or
 * 3 and never back.
 */
package physics;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.ObjectMap;

import app.level.entities.DynamicBall;
import app.level.entities.LevelMarker;
import game.resources.LevelLoader;

/**
 * Steps the level: the tilt drives the balls, a ball over a free good hole of its own colour is
 * drawn in, and a ball over a bad hole loses the level. Status 1 while playing, 2 won, 3 lost.
 */
public class PhysicsController {
    private static final float PULL = 10f;

    private final World world;
    private final LevelLoader levelLoader;
    private final ObjectMap<DynamicBall, LevelMarker> taken = new ObjectMap<>();
    private final Vector2 tilt = new Vector2();
    private int status = 1;

    public PhysicsController(World world, LevelLoader levelLoader) {
        this.world = world;
        this.levelLoader = levelLoader;
    }

    public void setCollisionEvents(CollisionEvents collisionEvents) {
        world.setContactListener(collisionEvents);
    }

    public int getStatus() {
        return status;
    }

    public void step(float timeStep) {
        // The accelerometer reads +g along the axis that is raised, so the balls roll the other
        // way: the world's gravity is the reading turned around.
        world.setGravity(tilt.set(-Gdx.input.getAccelerometerX(), -Gdx.input.getAccelerometerY()));
        // Runs 6 velocity and 2 position iterations per Box2D step.
        world.step(timeStep, 6, 2);
        for (DynamicBall ball : levelLoader.getBalls()) {
            LevelMarker hole = taken.get(ball);
            if (hole != null) {
                // A ball that is in is pulled to the centre of its hole and stays there.
                ball.setVelocity((hole.getPosition().x - ball.getPosition().x) * PULL,
                        (hole.getPosition().y - ball.getPosition().y) * PULL);
            } else if (status == 1) {
                checkHoles(ball);
            }
        }
        // The level is won once every ball is in. A status 3 set by checkHoles earlier in this
        // step blocks it.
        if (status == 1 && taken.size == levelLoader.getBalls().size) {
            status = 2;
        }
    }

    private void checkHoles(DynamicBall ball) {
        // Bad holes are checked first, so a ball over both a bad hole and a good one loses.
        for (LevelMarker bad : levelLoader.getBads()) {
            if (bad.containsPoint(ball.getPosition())) {
                status = 3;
                return;
            }
        }
        // The ball's name must contain "Ball", and the part before it is the colour. "redBall"
        // gives "red", which matches any good hole whose name contains "red".
        String colour = ball.getName().substring(0, ball.getName().indexOf("Ball"));
        for (LevelMarker good : levelLoader.getGoods()) {
            if (!good.isSelected() && good.getName().contains(colour)
                    && good.containsPoint(ball.getPosition())) {
                // Marking the hole selected keeps a second ball of that colour out of it.
                good.setSelected(true);
                ball.setActive(true);
                taken.put(ball, good);
                return;
            }
        }
    }
}
