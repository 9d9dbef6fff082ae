/*
 * Builds a motor-driven spinner from two bodies: a fixed circular anchor, and a body made of ten
 * four-sided fixtures. Five fixtures form an arc on the left and five mirror them across the
 * vertical axis. Both bodies start at the inherited position scaled by 32. The spinner is rotated
 * by the negated angle, made dynamic, and pinned to the anchor with a revolute joint whose motor
 * direction comes from letters in its name. The shapes are disposed only after every fixture and
 * the joint exist.
 */
package app.level.entities;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import physics.PhysicsBody;

public class SpinnerTrap extends PhysicsBody {
    public SpinnerTrap(World world, float x, float y, float angle, String name) {
        super(world, x, y, angle, name);
        initBody();
    }

    private void initBody() {
        //init spinner anchor
        BodyDef anchorDef = new BodyDef();
        anchorDef.position.set(position.x / 32f, position.y / 32f);
        anchorDef.type = BodyType.StaticBody;
        CircleShape anchorShape = new CircleShape();
        anchorShape.setRadius(17.5f / 32f);
        FixtureDef anchorFixtureDef = new FixtureDef();
        anchorFixtureDef.shape = anchorShape;
        // The anchor gets no user data and is held only in a local, so afterwards it is reached
        // only through the world or the joint.
        Body anchor = world.createBody(anchorDef);
        anchor.createFixture(anchorFixtureDef);
        //-----end spinner anchor
        //body def
        BodyDef def = new BodyDef();
        def.position.set(position.x / 32f, position.y / 32f);
        // The body is created static so all ten fixtures can be attached and the body rotated
        // before it becomes dynamic below.
        def.type = BodyType.StaticBody;

        body = world.createBody(def);
        //quad 1
        FixtureDef fixtureDef1 = new FixtureDef();
        fixtureDef1.restitution = 0.3f;
        fixtureDef1.friction = 0.5f;
        fixtureDef1.density = 0.5f;
        // One shape and one vertex array are reused for every quad. createFixture copies the
        // current geometry, so refilling them afterwards leaves earlier fixtures unchanged.
        PolygonShape shape = new PolygonShape();
        Vector2[] shapeVerts = new Vector2[4];
        shapeVerts[0] = new Vector2(-53f / 32f, -107f / 32f);
        shapeVerts[1] = new Vector2(-100f / 32f, -66f / 32f);
        shapeVerts[2] = new Vector2(-76f / 32f, -59f / 32f);
        shapeVerts[3] = new Vector2(-41f / 32f, -85f / 32f);
        shape.set(shapeVerts);
        fixtureDef1.shape = shape;
        body.createFixture(fixtureDef1);
        //quad 2
        shapeVerts[0] = new Vector2(-100f / 32f, -66f / 32f);
        shapeVerts[1] = new Vector2(-76f / 32f, -59f / 32f);
        shapeVerts[2] = new Vector2(-92f / 32f, -22f / 32f);
        shapeVerts[3] = new Vector2(-119f / 32f, -22f / 32f);
        shape.set(shapeVerts);
        body.createFixture(fixtureDef1);
        //quad 3
        shapeVerts[0] = new Vector2(-92f / 32f, -22f / 32f);
        shapeVerts[1] = new Vector2(-119f / 32f, -22f / 32f);
        shapeVerts[2] = new Vector2(-117f / 32f, 27f / 32f);
        shapeVerts[3] = new Vector2(-95f / 32f, 15f / 32f);
        shape.set(shapeVerts);
        body.createFixture(fixtureDef1);
        //quad 4
        shapeVerts[0] = new Vector2(-117f / 32f, 27f / 32f);
        shapeVerts[1] = new Vector2(-95f / 32f, 15f / 32f);
        shapeVerts[2] = new Vector2(-76f / 32f, 56f / 32f);
        shapeVerts[3] = new Vector2(-97f / 32f, 71f / 32f);
        shape.set(shapeVerts);
        body.createFixture(fixtureDef1);
        //quad 5
        shapeVerts[0] = new Vector2(-76f / 32f, 56f / 32f);
        shapeVerts[1] = new Vector2(-97f / 32f, 71f / 32f);
        shapeVerts[2] = new Vector2(-53f / 32f, 107f / 32f);
        shapeVerts[3] = new Vector2(-42f / 32f, 87f / 32f);
        shape.set(shapeVerts);
        body.createFixture(fixtureDef1);
        //mirror
        //quad 1
        shapeVerts[0] = new Vector2(53f / 32f, -107f / 32f);
        shapeVerts[1] = new Vector2(100f / 32f, -66f / 32f);
        shapeVerts[2] = new Vector2(76f / 32f, -59f / 32f);
        shapeVerts[3] = new Vector2(41f / 32f, -85f / 32f);
        shape.set(shapeVerts);
        body.createFixture(fixtureDef1);
        //quad 2
        shapeVerts[0] = new Vector2(100f / 32f, -66f / 32f);
        shapeVerts[1] = new Vector2(76f / 32f, -59f / 32f);
        shapeVerts[2] = new Vector2(92f / 32f, -22f / 32f);
        shapeVerts[3] = new Vector2(119f / 32f, -22f / 32f);
        shape.set(shapeVerts);
        body.createFixture(fixtureDef1);
        //quad 3
        shapeVerts[0] = new Vector2(92f / 32f, -22f / 32f);
        shapeVerts[1] = new Vector2(119f / 32f, -22f / 32f);
        shapeVerts[2] = new Vector2(117f / 32f, 27f / 32f);
        shapeVerts[3] = new Vector2(95f / 32f, 15f / 32f);
        shape.set(shapeVerts);
        body.createFixture(fixtureDef1);
        //quad 4
        shapeVerts[0] = new Vector2(117f / 32f, 27f / 32f);
        shapeVerts[1] = new Vector2(95f / 32f, 15f / 32f);
        shapeVerts[2] = new Vector2(76f / 32f, 56f / 32f);
        shapeVerts[3] = new Vector2(97f / 32f, 71f / 32f);
        shape.set(shapeVerts);
        body.createFixture(fixtureDef1);
        //quad 5
        shapeVerts[0] = new Vector2(76f / 32f, 56f / 32f);
        shapeVerts[1] = new Vector2(97f / 32f, 71f / 32f);
        shapeVerts[2] = new Vector2(53f / 32f, 107f / 32f);
        shapeVerts[3] = new Vector2(42f / 32f, 87f / 32f);
        shape.set(shapeVerts);
        body.createFixture(fixtureDef1);

        // The angle is applied negated, so an angle of 0.5 turns the spinner to -0.5 radians.
        body.setTransform(body.getPosition(), -angle);
        // Switching to dynamic makes Box2D compute mass from all ten fixtures, which sets the
        // world centre used as the pivot below.
        body.setType(BodyType.DynamicBody);

        RevoluteJointDef motorDef = new RevoluteJointDef();
        motorDef.initialize(anchor, body, body.getWorldCenter());
        motorDef.enableMotor = true;
        motorDef.maxMotorTorque = 100f;
        motorDef.motorSpeed = 0f;
        // Setting collideConnected to false stops the spinner from colliding with its own anchor
        // circle.
        motorDef.collideConnected = false;
        // The name is checked in order. A name containing n spins at 3 radians per second, and one
        // with p but no n spins at -3. Because n is tested first, a name with both letters spins
        // at 3.
        if (name.contains("n")) {
            motorDef.motorSpeed = 3f;
        } else if (name.contains("p")) {
            motorDef.motorSpeed = -3f;
        } else {
            // With neither letter, the speed stays 0 and the torque drops to 1, so the motor only
            // weakly resists turning and the spinner can be pushed around.
            motorDef.maxMotorTorque = 1f;
        }

        world.createJoint(motorDef);
        // Disposing frees the shapes' native memory, which is done only once every fixture and the
        // joint exist.
        shape.dispose();
        anchorShape.dispose();
    }
}
