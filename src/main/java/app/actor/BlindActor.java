/*
 * Shows a level marker as the "blind" texture region, centred on the marker and never rotated or
 * animated. The listener is ignored, and load runs once in the constructor to compute the size and
 * centring offsets used by draw.
 */
package app.actor;

import app.level.entities.LevelMarker;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import game.resources.GameAssets;
import entity.Entity;
import entity.Entity.ActorEventListener;

public class BlindActor implements Entity {
	private LevelMarker piece;
	private TextureRegion region;
	private float offsetX;
	private float offsetY;
	private float width;
	private float height;

	@Override
	public void setListener(ActorEventListener actorEventListener) {

	}

	public BlindActor(LevelMarker piece) {
		this.piece = piece;
		load();
	}

	@Override
	public void update(float delta) {

	}

	@Override
	public void draw(Batch batch) {
		batch.draw(region, piece.getPosition().x - offsetX, piece.getPosition().y - offsetY, width, height);
	}

	public void load() {
		region = new TextureRegion(GameAssets.getRegion("blind"));
		// 32 pixels per world unit
		width = region.getRegionWidth() / 32.0f;
		height = region.getRegionHeight() / 32.0f;
		offsetX = width / 2.0f;
		// With a 32 by 32 pixel region this gives a 1 by 1 unit sprite and offsets of 0.5, so draw
		// starts half a unit left of and below the marker.
		offsetY = height / 2.0f;
	}

	@Override
	public String getId() {
		return piece.getName();
	}

}
