/*
 * Builds a static wall as one eight-sided polygon: a rectangle with cut corners whose size comes
 * from the first size tag matched in its name. Vertices are given in units of 32 around the
 * inherited position. The finished body is then rotated by the negated angle.
 */
package app.level.entities;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import physics.PhysicsBody;

public class WallBlock extends PhysicsBody {
    public WallBlock(World world, float x, float y, float angle, String name) {
        super(world, x, y, angle, name);
        initBody();
    }

    private void initBody() {
        //init body def
        BodyDef def = new BodyDef();
        def.position.set(position.x / 32f, position.y / 32f);
        def.type = BodyType.StaticBody;
        //init shape
        PolygonShape shape = new PolygonShape();
        // Eight vertices is the most a Box2D polygon accepts by default, which covers four edges
        // plus four corner cuts.
        Vector2[] shapeVerts = new Vector2[8];
        //if xswall
        if (name.contains("xswall")) {
            // This shape is 32 by 34 units with 2-unit corner cuts, which is 1 by 1.0625 world
            // units after scaling.
            shapeVerts[0] = new Vector2(1 * -16f / 32f, -15f / 32f);
            shapeVerts[1] = new Vector2(1 * -14f / 32f, -17f / 32f);
            shapeVerts[2] = new Vector2(1 * 14f / 32f, -17f / 32f);
            shapeVerts[3] = new Vector2(1 * 16f / 32f, -15f / 32f);

            shapeVerts[4] = new Vector2(1 * 16f / 32f, 15f / 32f);
            shapeVerts[5] = new Vector2(1 * 14f / 32f, 17f / 32f);
            shapeVerts[6] = new Vector2(1 * -14f / 32f, 17f / 32f);
            shapeVerts[7] = new Vector2(1 * -16f / 32f, 15f / 32f);
        }
        //if swall
        else if (name.contains("swall")) {
            // It has the same width as xswall but is 120 units tall, or 3.75 world units.
            shapeVerts[0] = new Vector2(1 * -16f / 32f, -58f / 32f);
            shapeVerts[1] = new Vector2(1 * -14f / 32f, -60f / 32f);
            shapeVerts[2] = new Vector2(1 * 14f / 32f, -60f / 32f);
            shapeVerts[3] = new Vector2(1 * 16f / 32f, -58f / 32f);

            shapeVerts[4] = new Vector2(1 * 16f / 32f, 58f / 32f);
            shapeVerts[5] = new Vector2(1 * 14f / 32f, 60f / 32f);
            shapeVerts[6] = new Vector2(1 * -14f / 32f, 60f / 32f);
            shapeVerts[7] = new Vector2(1 * -16f / 32f, 58f / 32f);
        }
        //if mwall
        else if (name.contains("mwall")) {
            // This shape is 260 by 116 units with 5-unit cuts, which is 8.125 by 3.625 world
            // units.
            shapeVerts[0] = new Vector2(1 * -130f / 32f, -53f / 32f);
            shapeVerts[1] = new Vector2(1 * -125f / 32f, -58f / 32f);
            shapeVerts[2] = new Vector2(1 * 125f / 32f, -58f / 32f);
            shapeVerts[3] = new Vector2(1 * 130f / 32f, -53f / 32f);

            shapeVerts[4] = new Vector2(1 * 130f / 32f, 53f / 32f);
            shapeVerts[5] = new Vector2(1 * 125f / 32f, 58f / 32f);
            shapeVerts[6] = new Vector2(1 * -125f / 32f, 58f / 32f);
            shapeVerts[7] = new Vector2(1 * -130f / 32f, 53f / 32f);
        }
        //if bwall
        else if (name.contains("bwall")) {
            // This is the largest block, 472 by 196 units. Its corner cuts are 10 units wide but
            // 11 units tall.
            shapeVerts[0] = new Vector2(1 * -236f / 32f, -87f / 32f);
            shapeVerts[1] = new Vector2(1 * -226f / 32f, -98f / 32f);
            shapeVerts[2] = new Vector2(1 * 226f / 32f, -98f / 32f);
            shapeVerts[3] = new Vector2(1 * 236f / 32f, -87f / 32f);

            shapeVerts[4] = new Vector2(1 * 236f / 32f, 87f / 32f);
            shapeVerts[5] = new Vector2(1 * 226f / 32f, 98f / 32f);
            shapeVerts[6] = new Vector2(1 * -226f / 32f, 98f / 32f);
            shapeVerts[7] = new Vector2(1 * -236f / 32f, 87f / 32f);
        }
        // The points run counter-clockwise from the lower left, and set builds the polygon's
        // convex hull from them.
        shape.set(shapeVerts);

        //init fixture
        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = shape;

        body = world.createBody(def);
        body.createFixture(fixtureDef);
        // The rotation is applied after the fixture exists. Since a static body does not move,
        // this is its final orientation; an angle of 1.57 leaves it at -1.57 radians.
        body.setTransform(body.getPosition(), -angle);
        shape.dispose();
    }
}
