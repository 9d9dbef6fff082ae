/*
 * Draws a wall block as one of four sized wall sprites, chosen from the block's name, centred on
 * its position and rotated to its angle. The region, size and offsets are set once by load from
 * the constructor and reused by every draw call.
 */
package app.actor;

import app.level.entities.WallBlock;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import game.resources.GameAssets;
import entity.Entity;
import entity.Entity.ActorEventListener;

public class WallActor implements Entity {
	private WallBlock piece;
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

	public WallActor(WallBlock piece) {
		super();
		this.piece = piece;
		load();
	}

	@Override
	public void draw(Batch batch) {
		// Rotation pivots on the block's position because the origin is the sprite's centre.
		batch.draw(region, piece.getPosition().x - offsetX, piece.getPosition().y - offsetY, offsetX, offsetY, width, height, 1, 1,
				(float) Math.toDegrees(piece.getAngle()));
	}

	public void load() {
		// "xswall" must be tested before "swall", since any name containing "xswall" also contains
		// "swall" and would otherwise get the wrong region.
		if (piece.getName().contains("xswall"))
			region = new TextureRegion(GameAssets.getRegion("xswall"));
		else if (piece.getName().contains("swall"))
			region = new TextureRegion(GameAssets.getRegion("swall"));
		else if (piece.getName().contains("mwall"))
			region = new TextureRegion(GameAssets.getRegion("mwall"));
		else if (piece.getName().contains("bwall"))
			region = new TextureRegion(GameAssets.getRegion("bwall"));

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
