/*
 * Draws a goal marker as a coloured sprite picked by the colour word in its name, centred on the
 * marker. While the marker reports itself selected, a "light" overlay is drawn over it. Both
 * regions are loaded once in the constructor through load, and update and setListener do nothing.
 */
package app.actor;

import app.level.entities.LevelMarker;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import game.resources.GameAssets;
import entity.Entity;
import entity.Entity.ActorEventListener;

public class GoodBallActor implements Entity {
	private LevelMarker piece;
	private TextureRegion region;
	private TextureRegion lightRegion;
	private float offsetX;
	private float offsetY;
	private float width;
	private float height;

	@Override
	public void setListener(ActorEventListener actorEventListener) {

	}

	public GoodBallActor(LevelMarker piece) {
		this.piece = piece;
		load();
	}

	@Override
	public void update(float delta) {

	}

	@Override
	public void draw(Batch batch) {
		batch.draw(region, piece.getPosition().x - offsetX, piece.getPosition().y - offsetY, width, height);

		// The overlay is drawn after the base sprite so it appears on top, using the same position
		// and size.
		if (piece.isSelected()) {
			batch.draw(lightRegion, piece.getPosition().x - offsetX, piece.getPosition().y - offsetY, width, height);
		}
	}

	public void load() {
		// Checks run in this order and the first colour found in the name wins; matching is
		// case-sensitive.
		if (piece.getName().contains("gray"))
			region = new TextureRegion(GameAssets.getRegion("grayGood"));
		else if (piece.getName().contains("green"))
			region = new TextureRegion(GameAssets.getRegion("greenGood"));
		else if (piece.getName().contains("purple"))
			region = new TextureRegion(GameAssets.getRegion("purpleGood"));
		else if (piece.getName().contains("red"))
			region = new TextureRegion(GameAssets.getRegion("redGood"));
		else if (piece.getName().contains("yellow"))
			region = new TextureRegion(GameAssets.getRegion("yellowGood"));
		else if (piece.getName().contains("blue"))
			region = new TextureRegion(GameAssets.getRegion("blueGood"));
		// The light region is loaded for every colour, since any marker may become selected.
		lightRegion = new TextureRegion(GameAssets.getRegion("light"));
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
