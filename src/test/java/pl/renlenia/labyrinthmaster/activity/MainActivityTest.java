/*
 * Checks MainActivity's menu. The sound and vibration buttons read and write PrefsHelper and swap
 * their background icon. Rate stores its flag and opens the store page. Play, privacy policy and
 * quit start LevelsActivity, open a web page and finish the activity. Icons are compared by the
 * drawable resource id that Robolectric records when a background is loaded.
 */
package pl.renlenia.labyrinthmaster.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pl.renlenia.labyrinthmaster.R;
import prefs.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static int icon(MainActivity activity, int id) {
        // getCreatedFromResId gives the resource id the background drawable was loaded from, so
        // the icons can be compared as ids.
        return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
    }

    private static void click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Lets the debounced buttons take the next click.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsStoredSettingsAndTogglesThem() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // The defaults are sound on and vibration off.
        assertEquals(R.drawable.ic_sound_on, icon(activity, R.id.main_sound_button));
        assertEquals(R.drawable.ic_vibrate_unchecked, icon(activity, R.id.main_vibrate_button));

        click(activity, R.id.main_sound_button);
        click(activity, R.id.main_vibrate_button);
        // Each fallback is the opposite of the expected value, so the check fails if the key was
        // never written.
        assertFalse(PrefsHelper.getBoolean("p_sound", true));
        assertTrue(PrefsHelper.getBoolean("p_vib", false));
        assertEquals(R.drawable.ic_sound_off, icon(activity, R.id.main_sound_button));
        assertEquals(R.drawable.ic_vibrate_checked, icon(activity, R.id.main_vibrate_button));

        // A second activity must show the saved state, which proves that the toggles persist and
        // are not only drawn.
        MainActivity restarted = Robolectric.setupActivity(MainActivity.class);
        assertEquals(R.drawable.ic_sound_off, icon(restarted, R.id.main_sound_button));
        assertEquals(R.drawable.ic_vibrate_checked, icon(restarted, R.id.main_vibrate_button));
        click(restarted, R.id.main_sound_button);
        // Toggling again from the restored state writes true and turns the icon back on.
        assertTrue(PrefsHelper.getBoolean("p_sound", false));
        assertEquals(R.drawable.ic_sound_on, icon(restarted, R.id.main_sound_button));
    }

    @Test
    public void rateStoresFlagAndOpensStorePage() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        click(activity, R.id.main_rate_button);

        assertTrue(PrefsHelper.getBoolean("p_rate", false));
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=pl.renlenia.labyrinthmaster", store.getDataString());
    }

    @Test
    public void playPrivacyAndQuit() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        click(activity, R.id.main_play_button);
        assertEquals(LevelsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        click(activity, R.id.main_privacy_policy);
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        // Only the scheme of the privacy page is checked, not the full address.
        assertEquals("http", privacy.getData().getScheme());

        click(activity, R.id.main_quit_button);
        assertTrue(activity.isFinishing());
    }
}
