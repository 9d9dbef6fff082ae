/*
 * Starts the app under Robolectric and prints the main menu's button labels and the resource names
 * of the sound and vibration icons. It only prints them and asserts nothing.
 */
package start;

import android.app.Activity;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import pl.renlenia.labyrinthmaster.R;
import pl.renlenia.labyrinthmaster.activity.MainActivity;

/**
 * Starts the app under Robolectric (CustomApplication, then the launcher MainActivity) and prints
 * what the main menu shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    /**
     * This test fails only if the menu cannot be built or one of the four views is not a Button,
     * because the cast would throw.
     */
    @Test
    public void showMainMenu() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        for (int id : new int[] {R.id.main_play_button, R.id.main_rate_button,
                R.id.main_privacy_policy, R.id.main_quit_button}) {
            System.out.println("button: " + ((Button) activity.findViewById(id)).getText());
        }
        System.out.println("sound icon: " + icon(activity, R.id.main_sound_button));
        System.out.println("vibration icon: " + icon(activity, R.id.main_vibrate_button));
    }

    private static String icon(Activity activity, int id) {
        // getResourceEntryName turns the recorded drawable id into its name, so the output reads
        // as for example ic_sound_on and not as a number.
        return activity.getResources().getResourceEntryName(Shadows.shadowOf(
                activity.findViewById(id).getBackground()).getCreatedFromResId());
    }
}
