/*
 * Checks LevelsActivity's paged grid of levels. It covers which levels are unlocked, the best
 * times shown, paging with the next and previous buttons, and that a tap on an unlocked level
 * starts AndroidLauncher with that level number. A page is found in the ViewPager by a tag equal
 * to its position, and a cell through the grid's layout manager. The main looper is idled first so
 * the pager and grids are laid out before the lookup.
 */
package pl.renlenia.labyrinthmaster.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pl.renlenia.labyrinthmaster.R;
import prefs.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class LevelsActivityTest {

    /** The page the pager shows. */
    private static View page(LevelsActivity activity) {
        ViewPager pager = activity.findViewById(R.id.levels_pager);
        // Without idling, the pager may not have built or laid out the current page, and the tag
        // lookup would find nothing.
        shadowOf(Looper.getMainLooper()).idle();
        // findViewWithTag compares with equals, so the page must carry its position as an Integer
        // tag.
        return pager.findViewWithTag(pager.getCurrentItem());
    }

    /** The level and time buttons of the n-th cell of the current page. */
    private static Button[] cell(LevelsActivity activity, int n) {
        RecyclerView grid = page(activity).findViewById(R.id.levels_recycler_view);
        // findViewByPosition only finds cells that have been laid out; any other position gives
        // null here.
        View item = grid.getLayoutManager().findViewByPosition(n);
        return new Button[] {item.findViewById(R.id.level_item_button),
                item.findViewById(R.id.level_item_time_button)};
    }

    @Test
    public void showsUnlockedLevelsAndBestTimes() {
        LevelsActivity activity = Robolectric.setupActivity(LevelsActivity.class);
        // On a fresh install level 1 is enabled and shows the placeholder time, while level 2 is
        // locked.
        assertEquals("1", cell(activity, 0)[0].getText().toString());
        assertTrue(cell(activity, 0)[0].isEnabled());
        assertEquals("--:--:--", cell(activity, 0)[1].getText().toString());
        assertFalse(cell(activity, 1)[0].isEnabled());

        // The key "2" unlocks level 2. The stored 12.5 appears as 00:12:50, so its fraction .5
        // becomes 50 in the last pair.
        PrefsHelper.putBoolean("2", true);
        PrefsHelper.putFloat("1_time", 12.5f);
        // A new activity is built because the grid reads these values only when it is created.
        activity = Robolectric.setupActivity(LevelsActivity.class);
        assertEquals("00:12:50", cell(activity, 0)[1].getText().toString());
        assertTrue(cell(activity, 1)[0].isEnabled());
        assertFalse(cell(activity, 2)[0].isEnabled());
    }

    @Test
    public void nextAndPreviousTurnPages() {
        LevelsActivity activity = Robolectric.setupActivity(LevelsActivity.class);
        ViewPager pager = activity.findViewById(R.id.levels_pager);
        // The first page has no previous button.
        assertEquals(View.GONE, page(activity).findViewById(R.id.levels_previous).getVisibility());

        page(activity).findViewById(R.id.levels_next).performClick();
        assertEquals(1, pager.getCurrentItem());
        // Page 1 opens with level 11, so each page holds ten levels.
        assertEquals("11", cell(activity, 0)[0].getText().toString());

        page(activity).findViewById(R.id.levels_previous).performClick();
        assertEquals(0, pager.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idle();

        // Page index 8 is the ninth page, and its tenth cell is level 90. The next button is
        // hidden there because it is the last page; false skips the scroll animation.
        pager.setCurrentItem(8, false);
        assertEquals("90", cell(activity, 9)[0].getText().toString());
        assertEquals(View.GONE, page(activity).findViewById(R.id.levels_next).getVisibility());
    }

    @Test
    public void tapOnUnlockedLevelStartsGameAndBackReturns() {
        LevelsActivity activity = Robolectric.setupActivity(LevelsActivity.class);
        cell(activity, 1)[0].performClick();
        // A locked level ignores the tap and starts nothing.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        cell(activity, 0)[0].performClick();
        Intent game = shadowOf(activity).getNextStartedActivity();
        assertEquals(AndroidLauncher.class.getName(), game.getComponent().getClassName());
        // The extra carries the level number 1, not the cell index 0.
        assertEquals(1, game.getIntExtra("extra_level", -1));

        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.levels_back_button).performClick();
        // Lets the debounced buttons take the next click.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
