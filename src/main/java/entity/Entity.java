/*
 * Defines what the renderer needs of a level piece: a per-frame update and draw, its id, and a
 * listener for sound events.
 */
package entity;

import com.badlogic.gdx.graphics.g2d.Batch;

/**
 * A drawable piece of a level, found by its id (the name in the level file).
 */
public interface Entity {
    void setListener(ActorEventListener actorEventListener);

    void update(float delta);

    void draw(Batch batch);

    String getId();

    interface ActorEventListener {
        void onSoundEvent(int id);
    }
}
