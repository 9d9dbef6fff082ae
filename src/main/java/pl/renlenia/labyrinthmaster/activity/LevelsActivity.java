/*
 * Shows the level-selection screen as a ViewPager of LevelsView pages and starts a level when one
 * is picked. The pager adapter gets this activity as both level listener and page-turn listener
 * only between onResume and onPause. Each resume or page change reloads the current page, so
 * unlock state and times read from preferences are current. Back navigation and level launches
 * play the click sound and use slide animations.
 */
package pl.renlenia.labyrinthmaster.activity;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import pl.renlenia.labyrinthmaster.R;
import pl.renlenia.labyrinthmaster.adapter.LevelsAdapter;
import pl.renlenia.labyrinthmaster.adapter.LevelsPagerAdapter;
import pl.renlenia.labyrinthmaster.adapter.LevelsView;

import prefs.PrefsHelper;

public class LevelsActivity extends SoundActivity implements LevelsAdapter.LevelSelectListener, LevelsView.SwipeListener {
    private LevelsPagerAdapter pagerAdapter;

    @BindView(R.id.levels_pager)
    ViewPager mViewPager;

    @BindView(R.id.levels_back_button)
    View mBackButtonView;

    @BindView(R.id.levels_logo)
    View mLogoView;

    /**
     * Wired to the back button by LevelsActivity_ViewBinding; it plays the click and then goes
     * through onBackPressed so the slide-out animation applies.
     */
    @OnClick
    void onBackClick() {
        playClickSound();
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super so it replaces the transition of the finishing activity.
        overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_from_left);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_levels);
        ButterKnife.bind(this);
        // Stores true under key "1", the key LevelsView reads to decide whether level 1 is
        // unlocked, so the first level is always playable on this screen.
        PrefsHelper.putBoolean(Integer.toString(1), true);
        pagerAdapter = new LevelsPagerAdapter(this);
        mViewPager.setAdapter(pagerAdapter);
    }

    @Override
    protected void onPause() {
        // Pages built while paused receive null listeners; onResume sets the listeners again
        // before refreshing.
        pagerAdapter.setLevelListener(null);
        pagerAdapter.setSwipeListener(null);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        pagerAdapter.setLevelListener(this);
        pagerAdapter.setSwipeListener(this);
        // Reloads the visible page so times and unlocks saved while away show on return.
        pagerAdapter.refreshCurrentPage(mViewPager);
    }

    @Override
    public void onNextPage() {
        // The refresh looks up the page tagged with the new current item; going from page 0 to
        // page 1, for example, reloads levels 11 to 20.
        mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
        pagerAdapter.refreshCurrentPage(mViewPager);
    }

    @Override
    public void onPreviousPage() {
        mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1, true);
        pagerAdapter.refreshCurrentPage(mViewPager);
    }

    @Override
    public void onLevelSelected(final int level) {
        playClickSound();
        // The level number passed here is 1-based, as built in LevelsView.loadLevels.
        AndroidLauncher.start(this, level);
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_right);
    }
}
