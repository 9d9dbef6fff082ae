/*
 * Draws a coloured dynamic ball that follows the physics body's position and angle, then shrinks
 * to nothing once the ball becomes active. The texture is chosen once from the colour word in the
 * ball's name. The fade runs inside draw, not update, and the listener set through setListener
 * receives a single collide sound event when it begins.
 */
package app.actor;

import app.level.entities.DynamicBall;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import game.resources.GameAssets;
import game.screen.GameScreen;
import entity.Entity;
import entity.Entity.ActorEventListener;

public class ColorBallActor implements Entity {
	private DynamicBall piece;
	private TextureRegion region;
	private float offsetX;
	private float offsetY;
	private float width;
	private float height;
	private ActorEventListener listener;
	/**
	 * Serves as the scale factor in draw, counting down from 1 to 0.
	 */
	private float alpha = 1.0f;

	public ColorBallActor(DynamicBall piece) {
		super();
		this.piece = piece;
		load();
	}

	@Override
	public void update(float delta) {

	}

	@Override
	public void setListener(ActorEventListener actorEventListener) {
		listener = actorEventListener;
	}

	@Override
	public void draw(Batch batch) {

		// Once active the ball shrinks away; the listener is told on the first frame only
		if (piece.getActive()) {
			// Alpha equals 1 exactly only before the first decrement, so the collide sound event is
			// sent just once.
			if (Float.compare(alpha, 1.0f) == 0) {
				if (listener != null) {
					listener.onSoundEvent(GameScreen.BALL_COLLIDE_SOUND_ID);
				}
			}

			// The step is per drawn frame, not per second, so the ball vanishes after 50 frames
			// whatever the frame rate.
			alpha -= 0.02f;
		}

		// Clamping keeps the scale at 0 for every later frame instead of going negative.
		if (alpha < 0) {
			alpha = 0;
		}
		// The origin at the sprite's centre makes both the scaling and the rotation (converted
		// from radians) pivot on the body position.
		batch.draw(region, piece.getPosition().x - offsetX, piece.getPosition().y - offsetY, offsetX, offsetY, width, height, alpha, alpha,
				(float) Math.toDegrees(piece.getAngle()));
	}

	public void load() {

		// The first colour word found in the name wins, and these checks are case-sensitive.
		if (piece.getName().contains("blue"))
			region = new TextureRegion(GameAssets.getRegion("blueBall"));
		else if (piece.getName().contains("gray"))
			region = new TextureRegion(GameAssets.getRegion("grayBall"));
		else if (piece.getName().contains("green"))
			region = new TextureRegion(GameAssets.getRegion("greenBall"));
		else if (piece.getName().contains("purple"))
			region = new TextureRegion(GameAssets.getRegion("purpleBall"));
		else if (piece.getName().contains("red"))
			region = new TextureRegion(GameAssets.getRegion("redBall"));
		else if (piece.getName().contains("yellow"))
			region = new TextureRegion(GameAssets.getRegion("yellowBall"));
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
