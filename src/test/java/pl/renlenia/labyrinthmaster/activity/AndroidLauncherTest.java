/*
 * Drives the game activity under Robolectric, where UI time moves only through
 * ShadowLooper.idleMainLooper. launch() builds the activity for a level and brings the game up.
 * The tests then tilt, touch and render frames. They check the dialog activity started for a
 * result, the timer text, and the saved preferences.
 */
package pl.renlenia.labyrinthmaster.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.backends.android.AndroidInput;
import com.badlogic.gdx.utils.Array;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;

import java.util.concurrent.TimeUnit;

import pl.renlenia.labyrinthmaster.R;
import prefs.PrefsHelper;
import stubs.GL20StandIn;
import stubs.ShadowAndroidGraphics;

/**
 * The game screen with the real game inside: the test does the render thread's part (create,
 * resize and render with the GL stand-in, and the runnables posted to Gdx.app), the tilt arrives
 * as an accelerometer event and the touch as a touch on the game view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class)
public class AndroidLauncherTest {
    private ActivityController<AndroidLauncher> controller;
    private AndroidLauncher activity;
    private SensorManager sensorManager;
    private Sensor accelerometer;

    private void launch(int level) {
        // The level is passed as the "extra_level" int extra of the launching intent.
        controller = Robolectric.buildActivity(AndroidLauncher.class,
                new Intent().putExtra("extra_level", level));
        sensorManager = (SensorManager) controller.get().getSystemService(Context.SENSOR_SERVICE);
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // The accelerometer is registered before setup(), which runs the activity's lifecycle, so
        // it exists when the game asks for it.
        shadowOf(sensorManager).addSensor(accelerometer);
        activity = controller.setup().get();
        Gdx.gl = Gdx.gl20 = GL20StandIn.create();
        activity.getApplicationListener().create();
        activity.getApplicationListener().resize(480, 800);
        // Runs what create() and resize() posted to Gdx.app before any test step.
        runPostedRunnables();
    }

    private void runPostedRunnables() {
        Array<Runnable> executed = activity.getExecutedRunnables();
        // Copies and clears the queue under its lock, then runs the copy outside it. A runnable
        // may then post another without changing the list being walked, and that one runs on the
        // next call.
        synchronized (activity.getRunnables()) {
            executed.clear();
            executed.addAll(activity.getRunnables());
            activity.getRunnables().clear();
        }
        for (Runnable runnable : executed) {
            runnable.run();
        }
    }

    private void tilt(float x, float y) {
        // x and y are the tilt, and 9.8 on z is gravity for a phone lying flat.
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[] {x, y, 9.8f})
                .setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
    }

    private void touch() {
        View view = ((AndroidGraphics) activity.getGraphics()).getView();
        long now = SystemClock.uptimeMillis();
        // processEvents below hands the queued touch to the game's input right away, as no render
        // loop runs to do it.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 100, 0));
        ((AndroidInput) Gdx.input).processEvents();
    }

    /**
     * Renders frames, 16 ms of UI time each, until the game starts an activity; null if none.
     */
    private IntentForResult playUntilDialog() {
        // 1800 frames of 16 ms give the game 28.8 s of UI time to end the level.
        for (int frame = 0; frame < 1800; frame++) {
            runPostedRunnables();
            activity.getApplicationListener().render();
            // Advancing the looper lets timer ticks and delayed posts, such as the dialog start,
            // run.
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
            if (started != null) {
                return started;
            }
        }
        return null;
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void touchHidesPromptAndStartsTimer() {
        launch(1);
        assertEquals("00:00:00", text(R.id.launcher_time_view));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.launcher_prompt).getVisibility());

        touch();
        assertEquals(View.GONE, activity.findViewById(R.id.launcher_prompt).getVisibility());
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        // After 1500 ms the timer has passed one second but not two, so the text starts "00:01:".
        assertTrue(text(R.id.launcher_time_view).startsWith("00:01:"));
    }

    @Test
    public void winStoresBestTimeUnlocksNextLevelAndShowsWinDialog() {
        launch(1);
        tilt(-5, 0);
        touch();
        IntentForResult dialog = playUntilDialog();

        assertNotNull(dialog);
        // 696 is the request code the activity starts its dialog with.
        assertEquals(696, dialog.requestCode);
        assertEquals(DialogActivity.DialogOutcome.WIN.ordinal(), dialog.intent.getIntExtra("extra_type", -1));
        String time = text(R.id.launcher_time_view);
        // With no stored best, this run's time is also the best, so both messages equal the timer
        // text.
        assertEquals(time, dialog.intent.getStringExtra("extra_message_1"));
        assertEquals(time, dialog.intent.getStringExtra("extra_message_2"));
        // Key "2" unlocks level 2, and "1_time" holds level 1's best time.
        assertTrue(PrefsHelper.getBoolean("2", false));
        assertTrue(PrefsHelper.getFloat("1_time", -1) > 0);
    }

    @Test
    public void winKeepsBetterStoredBestTime() {
        // A stored best of 0.5 s is 500 ms, shown as "00:00:50". The run doesn't beat it, so it
        // stays stored and is sent as message 2.
        PrefsHelper.putFloat("1_time", 0.5f);
        launch(1);
        tilt(-5, 0);
        touch();
        IntentForResult dialog = playUntilDialog();

        assertEquals("00:00:50", dialog.intent.getStringExtra("extra_message_2"));
        assertNotEquals("00:00:50", dialog.intent.getStringExtra("extra_message_1"));
        assertEquals(0.5f, PrefsHelper.getFloat("1_time", -1), 0f);
    }

    @Test
    public void winOnLastLevelShowsLastDialog() {
        launch(90);
        // Makes the transition a win makes, 1 to 3, directly instead of playing the level.
        activity.onTransition(1, 3, null);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);

        IntentForResult dialog = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(DialogActivity.DialogOutcome.LAST.ordinal(), dialog.intent.getIntExtra("extra_type", -1));
        assertTrue(PrefsHelper.getBoolean("91", false));
    }

    @Test
    public void lossShowsLoseDialogAfter700Ms() {
        launch(1);
        tilt(5, 0);
        touch();
        // Frames alone bring the loss while the looper doesn't move; the dialog's delay counts
        // only the UI time idled below.
        for (int frame = 0; frame < 600; frame++) {
            activity.getApplicationListener().render();
        }
        // 690 ms is not yet enough and 10 ms more reach 700, so the lose dialog starts 700 ms
        // after the loss.
        ShadowLooper.idleMainLooper(690, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);

        IntentForResult dialog = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(DialogActivity.DialogOutcome.LOSE.ordinal(), dialog.intent.getIntExtra("extra_type", -1));
        assertNull(dialog.intent.getStringExtra("extra_message_1"));
        assertFalse(PrefsHelper.getBoolean("2", false));
    }

    @Test
    public void pauseDropsPendingDialog() {
        launch(1);
        activity.onTransition(1, 4, null);
        // Pausing within the 700 ms delay drops the pending dialog, so none starts even a full
        // second later.
        controller.pause();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    private void answerDialog(int resultCode, Intent data) {
        // Loses level 1 by the transition 1 to 4, waits out the 700 ms, and returns the given
        // result to the dialog that was started.
        activity.onTransition(1, 4, null);
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                resultCode, data);
    }

    private static Intent action(int code) {
        // The dialog reports its choice in this int extra. As the tests below show, 2 restarts, 1
        // loads the next level and 0 goes back to the level list.
        return new Intent().putExtra("extra_dialog_action_code", code);
    }

    @Test
    public void restartAndNextLoadAFreshLevel() throws Exception {
        launch(1);
        touch();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        Screen played = ((Game) activity.getApplicationListener()).getScreen();
        answerDialog(Activity.RESULT_OK, action(2));
        // The new level is built by a runnable posted to Gdx.app, which this runs.
        runPostedRunnables();
        // A fresh GameScreen, a zeroed timer and the prompt back mean the level started over.
        assertNotSame(played, ((Game) activity.getApplicationListener()).getScreen());
        assertEquals("00:00:00", text(R.id.launcher_time_view));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.launcher_prompt).getVisibility());

        answerDialog(Activity.RESULT_OK, action(1));
        runPostedRunnables();
        String[] tilt = new String(getClass().getResourceAsStream("/level-tilts.txt").readAllBytes())
                .split("\\R")[1].split(" ");
        tilt(Float.parseFloat(tilt[0]), Float.parseFloat(tilt[1]));
        touch();
        assertNotNull(playUntilDialog());
        assertTrue(PrefsHelper.getFloat("2_time", -1) > 0);
        // Winning level 2 stores its time and unlocks level 3.
        assertTrue(PrefsHelper.getBoolean("3", false));
    }

    @Test
    public void levelsAndCancelReturnToLevelList() {
        launch(1);
        answerDialog(Activity.RESULT_OK, action(0));
        // Both the levels action and a cancelled dialog finish the activity.
        assertTrue(activity.isFinishing());

        launch(1);
        answerDialog(Activity.RESULT_CANCELED, null);
        assertTrue(activity.isFinishing());
    }
}
