/*
 * Stores what subclasses need to create a body: the world, the start position and angle from the
 * level file, and the name. The body field is left for a subclass to assign, and getPosition and
 * getAngle can be used only after it has been set.
 */
package physics;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;

/**
 * A level piece with a Box2D body. The position is kept in level-file units (32 to a world unit)
 * for the subclasses that build the body; the getters read the body, in world units.
 */
public class PhysicsBody {
    protected final World world;
    protected final Vector2 position;
    protected final float angle;
    protected final String name;
    protected Body body;

    public PhysicsBody(World world, float x, float y, float angle, String name) {
        this.world = world;
        this.position = new Vector2(x, y);
        this.angle = angle;
        this.name = name;
    }

    public Vector2 getPosition() {
        return body.getPosition();
    }

    public float getAngle() {
        return body.getAngle();
    }

    public String getName() {
        return name;
    }
}
