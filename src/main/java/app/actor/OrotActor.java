/*
 * Draws a spinner trap as the "orot" sprite, centred on the trap's position and rotated to match
 * its angle each frame. It keeps no animation state and ignores the listener, so what it shows
 * depends only on the trap it wraps.
 */
package app.actor;

import app.level.entities.SpinnerTrap;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import game.resources.GameAssets;
import entity.Entity;
import entity.Entity.ActorEventListener;

public class OrotActor implements Entity {
	private TextureRegion region;
	private SpinnerTrap piece;
	private float offsetX;
	private float offsetY;
	private float width;
	private float height;

	@Override
	public void setListener(ActorEventListener actorEventListener) {

	}

	@Override
	public void update(float delta) {

	}

	public OrotActor(SpinnerTrap piece) {
		super();
		this.piece = piece;
		load();
	}

	@Override
	public void draw(Batch batch) {
		// Using the half-size offsets as the origin makes the sprite spin about the trap's
		// position; the radian angle is converted to degrees for the batch.
		batch.draw(region, piece.getPosition().x - offsetX, piece.getPosition().y - offsetY, offsetX, offsetY, width, height, 1, 1,
				(float) Math.toDegrees(piece.getAngle()));
	}

	public void load() {
		region = new TextureRegion(GameAssets.getRegion("orot"));
		// 32 pixels per world unit
		width = region.getRegionWidth() / 32.0f;
		height = region.getRegionHeight() / 32.0f;
		offsetX = width / 2.0f;
		offsetY = height / 2.0f;

	}

	@Override
	public String getId() {
		return piece.getName();
	}

}
