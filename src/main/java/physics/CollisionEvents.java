/*
 * Box2D calls beginContact once when two fixtures start touching, and postSolve after each solver
 * step while they touch. Both methods ignore contacts that involve no ball. beginContact reports a
 * landing and at most one bumper, and postSolve reports the contact's largest normal impulse.
 */
package physics;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;

/**
 * Reports the contacts of balls: every hit, its strength, and the bumper a ball touches. Bodies are
 * told apart by the level-file name kept as their user data.
 */
public class CollisionEvents implements ContactListener {
    private final CollisionListener listener;

    public CollisionEvents(CollisionListener listener) {
        this.listener = listener;
    }

    private static String nameOf(Fixture fixture) {
        Object data = fixture.getBody().getUserData();
        // Bodies with no String user data get an empty name, which matches neither "Ball" nor
        // "bounce".
        return data instanceof String ? (String) data : "";
    }

    private static boolean involvesBall(Contact contact) {
        return nameOf(contact.getFixtureA()).contains("Ball")
                || nameOf(contact.getFixtureB()).contains("Ball");
    }

    @Override
    public void beginContact(Contact contact) {
        if (!involvesBall(contact)) {
            return;
        }
        // Any ball contact counts, whether with a wall, a bumper or another ball.
        listener.onBallLanded();
        String a = nameOf(contact.getFixtureA());
        String b = nameOf(contact.getFixtureB());
        // When both bodies' names contain "bounce", only fixture A is reported.
        if (a.contains("bounce")) {
            listener.onActorHit(a);
        } else if (b.contains("bounce")) {
            listener.onActorHit(b);
        }
    }

    @Override
    public void endContact(Contact contact) {
    }

    @Override
    public void preSolve(Contact contact, Manifold oldManifold) {
    }

    @Override
    public void postSolve(Contact contact, ContactImpulse impulse) {
        if (!involvesBall(contact)) {
            return;
        }
        float strongest = 0;
        float[] normalImpulses = impulse.getNormalImpulses();
        // The loop stops at getCount(), the number of manifold points. With impulses 0.4 and 1.3
        // the force sent is 1.3, and because it starts from 0 it is never negative.
        for (int i = 0; i < impulse.getCount(); i++) {
            strongest = Math.max(strongest, normalImpulses[i]);
        }
        listener.onImpact(strongest);
    }

    public interface CollisionListener {
        void onBallLanded();

        /**
         * Returns whether the impact was strong enough to be heard.
         */
        boolean onImpact(float force);

        void onActorHit(String name);
    }
}
