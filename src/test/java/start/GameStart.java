/*
 * Runs the game core on libGDX's headless backend. A HeadlessApplication calls GameCore's create,
 * render and dispose on its own loop thread while play waits on two latches. A wrapped transition
 * listener records the outcome and releases the first wait. The frame cap, or any exception from
 * create or render, releases it too. GL calls go to the stub GL20, and input comes from TiltInput,
 * which gives a fixed tilt and one tap after create.
 */
package start;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;

import java.util.concurrent.CountDownLatch;

import core.GameCore;
import core.GameCoreBuilder;
import game.screen.GameScreen;
import stubs.GL20StandIn;
import stubs.TiltInput;

/**
 * Plays one level of the game core on libGDX's headless backend with a fixed tilt (as the
 * accelerometer reports it) and a touch to begin: GameStart LEVEL X Y.
 */
public class GameStart {
    /** 30 seconds of play at 60 frames a second. */
    public static final int MAX_FRAMES = 1800;

    /**
     * Arguments are the level, then the x and y tilt; the game runs at 60 frames a second and
     * every transition is printed.
     */
    public static void main(String[] args) throws InterruptedException {
        String outcome = play(Integer.parseInt(args[0]), Float.parseFloat(args[1]),
                Float.parseFloat(args[2]), 60,
                (from, to, payload) -> System.out.println("transition " + from + " -> " + to));
        System.out.println(outcome);
        System.exit(0);
    }

    /**
     * Returns "won", "lost" or "still playing" once the level has ended or MAX_FRAMES have run.
     */
    public static String play(int level, float x, float y, int framesPerSecond,
                              GameScreen.ScreenEventListener listener) throws InterruptedException {
        TiltInput tilt = new TiltInput(x, y);
        GameCore game = new GameCore(new GameCoreBuilder().level(level).soundEnabled(true)
                .vibrationEnabled(true));
        // One-element arrays let the lambdas and the adapter, which can only capture effectively
        // final locals, write results back for the waiting thread.
        String[] outcome = {"still playing"};
        RuntimeException[] failure = {null};
        CountDownLatch ended = new CountDownLatch(1);
        CountDownLatch disposed = new CountDownLatch(1);
        // Every transition is forwarded first. A move to 3 records "won", 4 records "lost" and 5
        // releases the wait; without 3 or 4 the result stays "still playing".
        game.setListener((from, to, payload) -> {
            listener.onTransition(from, to, payload);
            if (to == 3 || to == 4) {
                outcome[0] = to == 3 ? "won" : "lost";
            } else if (to == 5) {
                ended.countDown();
            }
        });
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        config.updatesPerSecond = framesPerSecond;
        Gdx.gl = Gdx.gl20 = GL20StandIn.create();
        HeadlessApplication app = new HeadlessApplication(new ApplicationAdapter() {
            private int frames;

            @Override
            public void create() {
                try {
                    // Installed before game.create, so the core registers its input processor on
                    // TiltInput; touch then needs that processor.
                    Gdx.input = tilt;
                    game.create();
                    tilt.touch();
                } catch (RuntimeException e) {
                    fail(e);
                }
            }

            @Override
            public void render() {
                try {
                    game.render();
                } catch (RuntimeException e) {
                    fail(e);
                }
                // At 60 frames a second, 1800 frames is 30 seconds. Rendering goes on after the
                // release until exit stops the loop.
                if (++frames == MAX_FRAMES) {
                    ended.countDown();
                }
            }

            /** Ends the run with the error, which play() throws. */
            private void fail(RuntimeException e) {
                failure[0] = e;
                ended.countDown();
                // The exception is stored before rethrowing, so play throws it on the caller's
                // thread, whatever the loop does with it.
                throw e;
            }

            @Override
            public void dispose() {
                game.dispose();
                disposed.countDown();
            }
        }, config);
        // Released by the end transition, the frame cap or a failure, whichever comes first.
        ended.await();
        if (failure[0] != null) {
            throw failure[0];
        }
        // exit asks the loop to stop; waiting for dispose ensures the core is released before play
        // returns.
        app.exit();
        disposed.await();
        return outcome[0];
    }
}
