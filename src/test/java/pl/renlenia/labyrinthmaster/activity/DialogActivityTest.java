/*
 * Drives DialogActivity under Robolectric through its real start call. Each test starts the dialog
 * from a MainActivity, takes the recorded intent from the caller's shadow, and builds the dialog
 * from that intent. The tests then check which views each outcome shows, the texts built from the
 * passed times, the action code each button returns, and how the rate button stores its flag and
 * hides itself afterwards.
 */
package pl.renlenia.labyrinthmaster.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import pl.renlenia.labyrinthmaster.R;
import prefs.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class DialogActivityTest {

    /**
     * Starts the dialog the way AndroidLauncher does and returns the started activity.
     */
    private static DialogActivity open(DialogActivity.DialogOutcome outcome, String time, String best) {
        // A real activity is needed as the caller, because start launches the dialog for a result;
        // the shadow records that launch instead of performing it.
        Activity caller = Robolectric.setupActivity(MainActivity.class);
        DialogActivity.start(caller, outcome, time, best);
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        // Pins the request code that start uses, so a change to it fails here.
        assertEquals(696, started.requestCode);
        // setup() runs the create, start and resume callbacks, so views are inflated and their
        // visibility is final before the checks.
        return Robolectric.buildActivity(DialogActivity.class, started.intent).setup().get();
    }

    private static int visibility(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void winShowsTimesNextAndRate() {
        // The time and the best time differ here, so each label is shown to come from its own
        // argument and not from the other.
        DialogActivity dialog = open(DialogActivity.DialogOutcome.WIN, "00:03:20", "00:02:10");
        assertEquals("Level complete!", text(dialog, R.id.dialog_header_text));
        assertEquals("Your time: 00:03:20", text(dialog, R.id.dialog_first_text));
        assertEquals("Best time: 00:02:10", text(dialog, R.id.dialog_second_text));
        // With no rate flag stored, a win shows both the next and rate buttons, while the reward
        // button stays hidden.
        assertEquals(View.VISIBLE, visibility(dialog, R.id.dialog_win_next));
        assertEquals(View.VISIBLE, visibility(dialog, R.id.dialog_win_rate));
        assertEquals(View.GONE, visibility(dialog, R.id.dialog_win_reward));
    }

    @Test
    public void lastLevelAndRatedAppHideNextAndRate() {
        // Storing the flag before opening checks that the dialog reads it at creation.
        PrefsHelper.putBoolean("p_rate", true);
        DialogActivity dialog = open(DialogActivity.DialogOutcome.LAST, "00:03:20", "00:03:20");
        assertEquals(View.GONE, visibility(dialog, R.id.dialog_win_next));
        assertEquals(View.GONE, visibility(dialog, R.id.dialog_win_rate));
        // The last level still shows the times; only the buttons change.
        assertEquals(View.VISIBLE, visibility(dialog, R.id.dialog_texts_container));
    }

    @Test
    public void loseHidesTimesNextRateAndReward() {
        // Null times are passed because a lost level hides the whole texts container, so they are
        // never displayed.
        DialogActivity dialog = open(DialogActivity.DialogOutcome.LOSE, null, null);
        assertEquals("Level failed", text(dialog, R.id.dialog_header_text));
        for (int id : new int[] {R.id.dialog_texts_container, R.id.dialog_win_next,
                R.id.dialog_win_rate, R.id.dialog_win_reward}) {
            assertEquals(View.GONE, visibility(dialog, id));
        }
        assertEquals(View.VISIBLE, visibility(dialog, R.id.dialog_win_restart));
        assertEquals(View.VISIBLE, visibility(dialog, R.id.dialog_win_levels));
    }

    @Test
    public void eachButtonReturnsItsActionCode() {
        // Pairs of view id and expected action code: levels returns 0, next returns 1 and restart
        // returns 2.
        int[][] buttons = {{R.id.dialog_win_levels, 0}, {R.id.dialog_win_next, 1},
                {R.id.dialog_win_restart, 2}};
        for (int[] button : buttons) {
            // A fresh dialog for each button, because every click finishes the one before.
            DialogActivity dialog = open(DialogActivity.DialogOutcome.WIN, "00:03:20", "00:02:10");
            dialog.findViewById(button[0]).performClick();
            // Lets the debounced buttons take the next click.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(dialog.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(dialog).getResultCode());
            // The fallback of -1 matches no expected code, so a result without the extra fails the
            // check.
            assertEquals(button[1], shadowOf(dialog).getResultIntent()
                    .getIntExtra("extra_dialog_action_code", -1));
        }
    }

    @Test
    public void rateStoresFlagOpensStoreAndStaysOpen() {
        DialogActivity dialog = open(DialogActivity.DialogOutcome.WIN, "00:03:20", "00:02:10");
        dialog.findViewById(R.id.dialog_win_rate).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(PrefsHelper.getBoolean("p_rate", false));
        // The store intent is only recorded by the shadow, never launched.
        Intent store = shadowOf(dialog).getNextStartedActivity();
        assertEquals("market://details?id=pl.renlenia.labyrinthmaster", store.getDataString());
        // Unlike the action buttons, rate sets no result and leaves the dialog open.
        assertFalse(dialog.isFinishing());
        // A dialog opened afterwards reads the stored flag and hides the rate button.
        assertEquals(View.GONE, visibility(open(DialogActivity.DialogOutcome.WIN, "00:03:20",
                "00:02:10"), R.id.dialog_win_rate));
    }
}
