/*
 * Builds a bar that hangs on a tiny static anchor through a motorised revolute joint; with mrot in
 * its name, it builds a cross of two bars instead. The bar is rotated by the negated angle while
 * still static, then made dynamic. Letters in the name decide whether the motor drives it in one
 * direction or barely holds it.
 */
package app.level.entities;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import physics.PhysicsBody;

public class SwingingBar extends PhysicsBody {
    public SwingingBar(World world, float x, float y, float angle, String name) {
        super(world, x, y, angle, name);
        initBody();
    }

    private void initBody() {
        // setAsBox takes half-extents, so width 15 and length 120 make a bar 30 by 240 units,
        // which is 0.9375 by 7.5 after scaling by 32.
        float width = 15f;
        float length = 120f;
        float anchorSize = 1f;
        //init bar anchor
        BodyDef anchorDef = new BodyDef();
        anchorDef.position.set(position.x / 32f, position.y / 32f);
        anchorDef.type = BodyType.StaticBody;
        PolygonShape anchorShape = new PolygonShape();
        // The anchor is a 2-unit square, 0.0625 world units across.
        anchorShape.setAsBox(anchorSize / 32f, anchorSize / 32f);
        FixtureDef anchorFixtureDef = new FixtureDef();
        anchorFixtureDef.shape = anchorShape;
        Body anchor = world.createBody(anchorDef);
        anchor.createFixture(anchorFixtureDef);
        //-----end bar anchor
        //init body def
        BodyDef def = new BodyDef();
        def.position.set(position.x / 32f, position.y / 32f);
        def.type = BodyType.StaticBody;
        //init shape
        PolygonShape barShape = new PolygonShape();
        barShape.setAsBox(width / 32f, length / 32f);
        //init fixture
        FixtureDef barFixtureDef = new FixtureDef();
        barFixtureDef.shape = barShape;
        barFixtureDef.restitution = 0.3f;
        barFixtureDef.friction = 0.5f;
        barFixtureDef.density = 0.5f;

        body = world.createBody(def);
        body.createFixture(barFixtureDef);
        // A name containing mrot adds a second box with width and length swapped, crossing the
        // first at the centre to form a plus shape.
        if (name.contains("mrot")) {
            //init mrot shape
            PolygonShape mrotShape = new PolygonShape();
            mrotShape.setAsBox(length / 32f, width / 32f);
            //init fixture
            FixtureDef mrotFixtureDef = new FixtureDef();
            mrotFixtureDef.shape = mrotShape;
            mrotFixtureDef.restitution = 0.3f;
            mrotFixtureDef.friction = 0.5f;
            mrotFixtureDef.density = 0.5f;
            body.createFixture(mrotFixtureDef);
            mrotShape.dispose();
        }

        body.setTransform(body.getPosition(), -angle);
        // The body becomes dynamic only after both fixtures and the rotation are in place, so the
        // mass and the world centre used as the pivot include the cross piece.
        body.setType(BodyType.DynamicBody);

        RevoluteJointDef jointDef = new RevoluteJointDef();
        jointDef.initialize(anchor, body, body.getWorldCenter());
        jointDef.enableMotor = true;
        jointDef.maxMotorTorque = 100f;
        jointDef.motorSpeed = 0f;
        jointDef.collideConnected = false;
        // This follows the same order as SpinnerTrap but runs faster. A name with n gives 4
        // radians per second, and p without n gives -4. With neither letter, the speed stays 0 and
        // the torque is 1.
        if (name.contains("n")) {
            jointDef.motorSpeed = 4f;
        } else if (name.contains("p")) {
            jointDef.motorSpeed = -4f;
        } else {
            jointDef.maxMotorTorque = 1f;
        }

        world.createJoint(jointDef);
        barShape.dispose();
        anchorShape.dispose();
    }
}
