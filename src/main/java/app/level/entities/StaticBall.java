/*
 * Builds a fixed, bouncy circular Box2D body at the inherited position scaled by 32, tagged with
 * its name as user data.
 */
package app.level.entities;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Shape;
import com.badlogic.gdx.physics.box2d.World;
import physics.PhysicsBody;

public class StaticBall extends PhysicsBody {
    public StaticBall(World world, float x, float y, float angle, String name) {
        super(world, x, y, angle, name);
        initBody();
    }

    private void initBody() {
        //init body def
        BodyDef def = new BodyDef();
        def.position.set(position.x / 32f, position.y / 32f);
        def.type = BodyType.StaticBody;
        //init shape
        Shape shape = new CircleShape();
        // A radius of 50 units scaled by 32 gives 1.5625 world units.
        shape.setRadius(50f / 32f);
        //init fixture
        FixtureDef fixtureDef = new FixtureDef();
        // Box2D mixes restitution by taking the larger value. A ball with 0.3 therefore rebounds
        // here at 0.9 of its incoming normal speed. Density and friction keep their FixtureDef
        // defaults.
        fixtureDef.restitution = 0.9f;
        fixtureDef.shape = shape;

        body = world.createBody(def);
        body.setUserData(name);
        body.createFixture(fixtureDef);
        body.setFixedRotation(true);
        shape.dispose();
    }
}
