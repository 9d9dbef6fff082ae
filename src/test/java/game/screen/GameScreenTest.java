/*
 * Each level test goes through GameStart.play with a fixed accelerometer tilt. It collects the
 * screen's state changes as "from>to" strings and checks the outcome text returned. The rule tests
 * instead build GameScreen objects inside withAssets, on a headless app's thread. They then look
 * at return values, drawn sizes through a recording Batch, or the GL program count through a
 * counting GL20.
 */
package game.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.GdxRuntimeException;

import org.junit.Test;
import org.xml.sax.SAXParseException;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import core.GameCoreBuilder;
import entity.Entity;
import entity.LevelRenderer;
import game.resources.GameAssets;
import start.GameStart;
import stubs.GL20StandIn;

/**
 * The game core on libGDX's headless backend: whole levels played with a tilt, then the rules
 * they rest on.
 */
public class GameScreenTest {

    /**
     * Returns GameStart's outcome text, "won", "lost" or "still playing" in these tests, and
     * appends each transition to the given list.
     */
    private static String play(int level, float x, float y, List<String> transitions)
            throws InterruptedException {
        return GameStart.play(level, x, y, 2000, (from, to, payload) -> transitions.add(from + ">" + to));
    }

    @Test
    public void levelOneIsWonTiltedRightAndLostTiltedLeft() throws InterruptedException {
        List<String> transitions = new ArrayList<>();
        // An accelerometer x of -5 becomes gravity +5 along x, so the balls roll right.
        assertEquals("won", play(1, -5, 0, transitions));
        // Both outcomes share the first and last transitions and differ only in the middle state.
        assertEquals(List.of("0>1", "1>3", "3>5"), transitions);

        transitions.clear();
        assertEquals("lost", play(1, 5, 0, transitions));
        assertEquals(List.of("0>1", "1>4", "4>5"), transitions);
    }

    @Test
    public void everyLevelIsWonWithItsTilt() throws Exception {
        // The file holds one "x y" line per level, and line level - 1 holds that level's tilt. \R
        // splits on any line ending.
        String[] tilts = new String(GameScreenTest.class.getResourceAsStream("/level-tilts.txt")
                .readAllBytes()).split("\\R");
        assertEquals(90, tilts.length);
        for (int level = 1; level <= 90; level++) {
            String[] tilt = tilts[level - 1].split(" ");
            assertEquals("level " + level, "won", play(level, Float.parseFloat(tilt[0]),
                    Float.parseFloat(tilt[1]), new ArrayList<>()));
        }
    }

    @Test
    public void ballPassesHoleOfAnotherColour() throws InterruptedException {
        // With this tilt level 901 must end lost, because a good hole whose name lacks the ball's
        // colour doesn't take the ball.
        assertEquals("lost", play(901, -5, 0, new ArrayList<>()));
    }

    @Test
    public void levelNeedsEveryBallIn() throws InterruptedException {
        // PhysicsController wins only when every ball is in, so the level stays at status 1 while
        // any ball is out.
        assertEquals("still playing", play(902, -5, 0, new ArrayList<>()));
    }

    /**
     * Runs the check on the game thread with the assets loaded.
     */
    private static void withAssets(Runnable check) throws InterruptedException {
        // The check runs on the app's thread, so its throwable is kept here and rethrown on the
        // test thread after the latch opens.
        Throwable[] failure = new Throwable[1];
        CountDownLatch done = new CountDownLatch(1);
        Gdx.gl = Gdx.gl20 = GL20StandIn.create();
        HeadlessApplication app = new HeadlessApplication(new ApplicationAdapter() {
            @Override
            public void create() {
                try {
                    GameAssets.queueAssets();
                    while (!GameAssets.updateLoading()) {
                        Thread.yield();
                    }
                    GameAssets.applyTextureFilters();
                    check.run();
                } catch (Throwable t) {
                    failure[0] = t;
                } finally {
                    // Assets are freed even when the check fails, so every test loads them afresh.
                    GameAssets.disposeAssets();
                    done.countDown();
                }
            }
        });
        done.await();
        app.exit();
        // An AssertionError is rethrown as is to keep its message; any other throwable fails the
        // null check and shows in the report.
        if (failure[0] instanceof AssertionError) {
            throw (AssertionError) failure[0];
        }
        assertEquals(null, failure[0]);
    }

    @Test
    public void hitSoundNeedsSoundOnAndForceAboveTen() throws InterruptedException {
        withAssets(() -> {
            GameScreen quiet = new GameScreen(new GameCoreBuilder().level(1).soundEnabled(false));
            GameScreen loud = new GameScreen(new GameCoreBuilder().level(1).soundEnabled(true));
            // Sound off silences any force. With sound on the threshold is strict, so exactly 10
            // stays quiet and 10.5 is heard.
            assertFalse(quiet.onImpact(50));
            assertFalse(loud.onImpact(10));
            assertTrue(loud.onImpact(10.5f));
        });
    }

    @Test
    public void hitBumperWobbles() throws InterruptedException {
        withAssets(() -> {
            GameScreen screen = new GameScreen(new GameCoreBuilder().level(901));
            screen.resize(480, 800);
            screen.onActorHit("bounceRed");
            // The width a bumper is drawn beyond its sprite's size: zero unless it wobbles.
            float[] extraWidth = new float[1];
            // Every Batch call reaches this proxy and returns null. A draw records its width
            // argument less the region's width in world units, at 32 px to a unit.
            Batch recorder = (Batch) Proxy.newProxyInstance(Batch.class.getClassLoader(),
                    new Class<?>[] {Batch.class}, (proxy, method, args) -> {
                        if (method.getName().equals("draw")) {
                            extraWidth[0] = (Float) args[3]
                                    - ((TextureRegion) args[0]).getRegionWidth() / 32f;
                        }
                        return null;
                    });
            try {
                // The renderer is a private field of GameScreen, reached by reflection to get the
                // entities it draws.
                Field field = GameScreen.class.getDeclaredField("levelRenderer");
                field.setAccessible(true);
                Array<Entity> entities = ((LevelRenderer) field.get(screen)).getEntities();
                for (Entity entity : entities) {
                    if (entity.getId().startsWith("bounce")) {
                        // A 0.05 s update lets a wobble show in the next draw, and only the bumper
                        // that was hit may draw wider than its sprite.
                        entity.update(0.05f);
                        entity.draw(recorder);
                        assertEquals(entity.getId(), entity.getId().equals("bounceRed"),
                            extraWidth[0] != 0);
                    }
                }
            } catch (ReflectiveOperationException e) {
                // Turned into an AssertionError so that withAssets reports it as a test failure.
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void malformedLevelReportsItsCause() throws InterruptedException {
        withAssets(() -> {
            try {
                new GameScreen(new GameCoreBuilder().level(903));
                // fail() throws an AssertionError, which the catch below doesn't take, so the test
                // fails if the constructor returns.
                fail();
            } catch (GdxRuntimeException e) {
                assertTrue(e.getCause() instanceof SAXParseException);
            }
        });
    }

    @Test
    public void resizeKeepsNoOldShaders() throws InterruptedException {
        withAssets(() -> {
            // The current GL is kept so the proxy can forward every call to it, and so it can be
            // restored before the assertion.
            GL20 gl = Gdx.gl;
            // Shader programs created less those deleted.
            int[] programs = new int[1];
            Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(),
                    new Class<?>[] {GL20.class}, (proxy, method, args) -> {
                        if (method.getName().equals("glCreateProgram")) {
                            programs[0]++;
                        } else if (method.getName().equals("glDeleteProgram")) {
                            programs[0]--;
                        }
                        return method.invoke(gl, args);
                    });
            GameScreen screen = new GameScreen(new GameCoreBuilder().level(1));
            screen.resize(480, 800);
            screen.resize(800, 480);
            screen.dispose();
            Gdx.gl = Gdx.gl20 = gl;
            // Zero means every program created while building, resizing twice and disposing the
            // screen was deleted again.
            assertEquals(0, programs[0]);
        });
    }
}
