/*
 * Supplies nine pages to a ViewPager, each a LevelsView covering ten levels starting at position ×
 * 10, for 90 levels in all. Each page gets the level and swipe listeners held at the moment it is
 * built. Pages are tagged with their position, which refreshCurrentPage uses to find the visible
 * page again.
 */
package pl.renlenia.labyrinthmaster.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class LevelsPagerAdapter extends PagerAdapter {
    private Context context;
    private LevelsAdapter.LevelSelectListener levelListener;
    private LevelsView.SwipeListener swipeListener;

    public LevelsPagerAdapter(final Context context) {
        this.context = context;
    }

    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object object) {
        final LevelsView view = (LevelsView) object;
        // Clearing the tag and listeners keeps a removed page from being found by
        // refreshCurrentPage or from calling back into the activity.
        view.setTag(null);
        view.setItemListener(null);
        view.setSwipeCallback(null);
        container.removeView(view);
    }

    @Override
    public int getCount() {
        return 9;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        final LevelsView view = new LevelsView(context);
        view.setTag(position);
        // Page 3, for example, gets start level 30 and shows levels 31 to 40.
        view.setStartLevel(position * 10);
        view.setItemListener(levelListener);
        view.setSwipeCallback(swipeListener);
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(final View view, final Object object) {
        // The page view itself serves as the key object, so an identity comparison is enough.
        return view == object;
    }

    public void refreshCurrentPage(final ViewPager container) {
        // The tag is the autoboxed position, and findViewWithTag compares with equals, so the
        // Integer from getCurrentItem matches. If no attached page has that tag, nothing is
        // refreshed.
        final View currentView = container.findViewWithTag(container.getCurrentItem());
        if (currentView instanceof LevelsView) {
            ((LevelsView) currentView).refresh();
        }
    }

    public void setLevelListener(final LevelsAdapter.LevelSelectListener levelListener) {
        this.levelListener = levelListener;
    }

    public void setSwipeListener(final LevelsView.SwipeListener swipeListener) {
        this.swipeListener = swipeListener;
    }
}
