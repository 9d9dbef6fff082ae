/*
 * Renders a static bounce ball as a red or blue sprite that briefly pulses in size when reset is
 * called. reset zeroes the timer, update advances it and turns it into a sine wobble, and draw
 * widens the sprite by that wobble while keeping it centred.
 */
package app.actor;

import app.level.entities.StaticBall;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import game.resources.GameAssets;
import entity.Entity;
import entity.Entity.ActorEventListener;

public class BounceActor implements Entity {
	private TextureRegion region;
	private StaticBall piece;
	private float offsetX;
	private float offsetY;
	private float width;
	private float height;
	/**
	 * Starting at 0.4 means no wobble plays until reset has been called.
	 */
	private float timer = .4f;
	private float wobble;

	public BounceActor(StaticBall piece) {
		this.piece = piece;
		load();
		Actions.fadeIn(1f);
	}

	@Override
	public void update(float delta) {
		// Wobbles for 0.4 seconds after reset()
		if (timer < 0.4f) {
			timer += delta;
			// The 14π factor gives a period of 1/7 second, so the 0.4 second window holds 2.8
			// oscillations.
			wobble = (float) Math.sin(timer * (Math.PI * 14));
		} else {
			wobble = 0;
		}
	}

	@Override
	public void draw(Batch batch) {
		// Wobble lies in -1..1, so the sprite grows or shrinks by up to 3 pixels; shifting by half
		// of that keeps it centred.
		float dw = wobble * (3 / 32.0f);
		batch.draw(region, piece.getPosition().x - offsetX - dw / 2f, piece.getPosition().y - offsetY - dw / 2f, width + dw, height + dw);
	}

	public void load() {
		// The match is case-sensitive, and any name without "Red" gets the blue region.
		if (piece.getName().contains("Red"))
			region = new TextureRegion(GameAssets.getRegion("bounceRed"));
		else
			region = new TextureRegion(GameAssets.getRegion("bounceBlue"));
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

	@Override
	public void setListener(ActorEventListener actorEventListener) {

	}

	public void reset() {
		timer = 0;
	}
}
