/*
 * Runs one level. The constructor builds the physics world, loads the level into it, connects a
 * PhysicsController whose collision callbacks come back to this screen, and takes over touch
 * input. resize creates the sprite batch and renderer. Each render call then clears the screen,
 * advances the state machine, steps the physics and draws. A touch moves the state from start to
 * play, controller status moves it through a center state to the end, and each move is reported to
 * an optional listener.
 */
package game.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;

import core.GameCoreBuilder;
import core.SoundKeys;

import entity.Entity;
import entity.LevelRenderer;

import physics.CollisionEvents;
import physics.PhysicsController;

import game.resources.GameAssets;
import game.resources.LevelLoader;

import app.actor.BounceActor;

public class GameScreen extends ScreenAdapter implements InputProcessor,
    CollisionEvents.CollisionListener, Entity.ActorEventListener {

  /**
   * Receives state changes as from and to constants plus a payload, which this screen always
   * passes as null.
   */
  public interface ScreenEventListener {
    void onTransition(int from, int to, Object payload);
  }

  public static final int STATE_START = 0;
  public static final int STATE_PLAY = 1;
  public static final int STATE_OVER_SPINNER = 2;
  public static final int STATE_TO_CENTER = 3;
  public static final int STATE_SPIN_CENTER = 4;
  public static final int STATE_TO_END = 5;
  public static final int BALL_COLLIDE_SOUND_ID = 575;

  private final World world;
  private final LevelLoader levelLoader;
  private final PhysicsController controller;

  private LevelRenderer levelRenderer;
  private SpriteBatch batch;
  private int state;

  private boolean vibrationEnabled;
  private boolean soundEnabled;
  private int level;

  private ScreenEventListener listener;

  public GameScreen(GameCoreBuilder builder) {
    this.level = builder.getLevel();
    this.soundEnabled = builder.isSoundEnabled();
    this.vibrationEnabled = builder.isVibrationEnabled();
    // Gravity starts at 10 units per second squared downward, and the controller turns it to the
    // tilt on every step; true lets resting bodies sleep.
    world = new World(new Vector2(0, -10), true);
    // The level is built here, before any resize, so the renderer created later finds it already
    // loaded.
    levelLoader = new LevelLoader(world, builder.getLevel());
    controller = new PhysicsController(world, levelLoader);
    controller.setCollisionEvents(new CollisionEvents(this));
    state = STATE_START;
    Gdx.input.setInputProcessor(this);
  }

  public void setListener(ScreenEventListener listener) {
    this.listener = listener;
  }

  private void notifyTransition(int from, int to) {
    dispatchTransition(from, to, null);
  }

  private void dispatchTransition(int from, int to, Object payload) {
    // Transitions are dropped when no listener is set.
    if (listener != null) {
      listener.onTransition(from, to, payload);
    }
  }

  @Override
  public boolean touchUp(int screenX, int screenY, int pointer, int button) {
    // A touch release starts play from the start or over-spinner state and does nothing in any
    // other state; returning false leaves the event unhandled.
    if (state == STATE_START || state == STATE_OVER_SPINNER) {
      state = STATE_PLAY;
      notifyTransition(STATE_START, STATE_PLAY);
    }
    return false;
  }

  @Override
  public void onBallLanded() {
    // Vibrates for 200 ms and plays the landing effect only during play, with vibration enabled
    // and controller status 1.
    if (vibrationEnabled && state == STATE_PLAY && controller.getStatus() == 1) {
      Gdx.input.vibrate(200);
      levelRenderer.playLandingEffect();
    }
  }

  @Override
  public boolean onImpact(float force) {
    if (!soundEnabled) {
      return false;
    }
    // Only forces above 10 play the hit sound: 12 plays it and returns true, 10 returns false. The
    // result is true even if the sound has not loaded.
    if (force > 10) {
      Sound sound = GameAssets.getSound(SoundKeys.HIT);
      if (sound != null) {
        sound.play(1f);
      }
      return true;
    }
    return false;
  }

  @Override
  public void onActorHit(String name) {
    Array<Entity> entities = levelRenderer.getEntities();
    for (int i = 0; i < entities.size; i++) {
      // Every entity whose id matches is reset, so each such entity must be a BounceActor or the
      // cast throws.
      if (name.equals(entities.get(i).getId())) {
        ((BounceActor) entities.get(i)).reset();
      }
    }
  }

  @Override
  public void onSoundEvent(int id) {
    // Only id 575 plays the collide sound; other ids are ignored.
    if (id == BALL_COLLIDE_SOUND_ID && soundEnabled) {
      Sound sound = GameAssets.getSound(SoundKeys.COLLIDE);
      if (sound != null) {
        sound.play(1f);
      }
    }
  }

  @Override
  public void dispose() {
    world.dispose();
    levelLoader.clear();
    levelRenderer.dispose();
    if (batch != null) {
      batch.dispose();
    }
  }

  public void updateState(float deltaTime) {
    // Play waits for controller status 3 or 2, and each of the two center states lasts one call
    // before moving to the end state.
    switch (state) {
      case STATE_PLAY:
        if (controller.getStatus() == 3) {
          state = STATE_SPIN_CENTER;
          notifyTransition(STATE_PLAY, STATE_SPIN_CENTER);
        } else if (controller.getStatus() == 2) {
          state = STATE_TO_CENTER;
          notifyTransition(STATE_PLAY, STATE_TO_CENTER);
        }
        break;
      case STATE_TO_CENTER:
        state = STATE_TO_END;
        notifyTransition(STATE_TO_CENTER, STATE_TO_END);
        break;
      case STATE_SPIN_CENTER:
        state = STATE_TO_END;
        notifyTransition(STATE_SPIN_CENTER, STATE_TO_END);
        break;
      default:
        break;
    }

    // Physics advances a fixed 1/60 second per call whatever deltaTime is, and not at all in the
    // start and over-spinner states.
    if (state != STATE_START && state != STATE_OVER_SPINNER) {
      controller.step(1 / 60f);
    }
  }

  @Override
  public void render(float delta) {
    Gdx.gl.glClearColor(0, 0, 0, 1);
    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

    updateState(delta);
    levelRenderer.render(batch, world);
  }

  @Override
  public void resize(int width, int height) {
    // Batch and renderer are built here, so render and dispose rely on at least one resize call
    // first. A later resize disposes the ones it replaces.
    if (batch != null) {
      batch.dispose();
      levelRenderer.dispose();
    }
    batch = new SpriteBatch();
    // The renderer gets true only for level 1.
    levelRenderer = new LevelRenderer(levelLoader, level == 1);
    levelRenderer.setEventListener(this);
  }

  @Override
  public boolean keyDown(int keycode) {
    return false;
  }

  @Override
  public boolean keyUp(int keycode) {
    return false;
  }

  @Override
  public boolean keyTyped(char character) {
    return false;
  }

  @Override
  public boolean touchDown(int screenX, int screenY, int pointer, int button) {
    return false;
  }

  @Override
  public boolean touchDragged(int screenX, int screenY, int pointer) {
    return false;
  }

  @Override
  public boolean mouseMoved(int screenX, int screenY) {
    return false;
  }

  @Override
  public boolean scrolled(float amountX, float amountY) {
    return false;
  }
}
