/*
 * Draws a swinging bar as a rotated sprite centred on the bar's position, picking the "mrot" or
 * "srot" region from the bar's name. Rotation tracks the bar's angle each frame; update and
 * setListener do nothing.
 */
package app.actor;

import app.level.entities.SwingingBar;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import game.resources.GameAssets;
import entity.Entity;
import entity.Entity.ActorEventListener;

public class SpinnerActor implements Entity {
	private SwingingBar piece;
	private float offsetX;
	private float offsetY;
	private float width;
	private float height;
	private TextureRegion region;

	@Override
	public void setListener(ActorEventListener actorEventListener) {

	}

	@Override
	public void update(float delta) {

	}

	public SpinnerActor(SwingingBar piece) {
		this.piece = piece;
		load();
	}

	@Override
	public void draw(Batch batch) {
		// The origin at the sprite's centre makes the bar turn about its position, with the radian
		// angle converted to degrees.
		batch.draw(region, piece.getPosition().x - offsetX, piece.getPosition().y - offsetY, offsetX, offsetY, width, height, 1, 1,
				(float) Math.toDegrees(piece.getAngle()));
	}

	public void load() {
		// "mrot" is tested first, so a name containing both words gets the mrot region.
		if (piece.getName().contains("mrot"))
			region = new TextureRegion(GameAssets.getRegion("mrot"));
		else if (piece.getName().contains("srot"))
			region = new TextureRegion(GameAssets.getRegion("srot"));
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
