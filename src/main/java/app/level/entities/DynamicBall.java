/*
 * Builds a dynamic circular Box2D body at the inherited position, scaled down by 32, and gives
 * callers a flag and a way to set velocity directly. The body stores its name as user data, so
 * code holding the Body can read the name back.
 */
package app.level.entities;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Shape;
import com.badlogic.gdx.physics.box2d.World;
import physics.PhysicsBody;

public class DynamicBall extends PhysicsBody {
    private boolean active;

    public DynamicBall(World world, float x, float y, float angle, String name) {
        super(world, x, y, angle, name);
        initBody();
    }

    private void initBody() {
        //init body def
        BodyDef def = new BodyDef();
        // The inherited position is divided by 32 to get world units, so 320, 64 lands at 10, 2.
        def.position.set(position.x / 32f, position.y / 32f);
        def.type = BodyType.DynamicBody;
        //init shape
        Shape shape = new CircleShape();
        // A radius of 28 units becomes 0.875 world units; with density 0.5 that gives a mass of
        // about 1.2.
        shape.setRadius(28f / 32f);
        //init fixture
        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = shape;
        fixtureDef.restitution = 0.3f;
        fixtureDef.friction = 0.2f;
        fixtureDef.density = 0.5f;

        body = world.createBody(def);
        body.setUserData(name);
        body.createFixture(fixtureDef);
        // With sleeping disabled, the body is stepped even when it is at rest. Fixed rotation
        // keeps its angle constant while contacts push it.
        body.setSleepingAllowed(false);
        body.setFixedRotation(true);
        shape.dispose();
    }

    public boolean getActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setVelocity(float velX, float velY) {
        // Replaces the current linear velocity outright rather than adding to it.
        body.setLinearVelocity(velX, velY);
    }
}
