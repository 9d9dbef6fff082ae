/*
 * Displays one page of ten levels as a five-column grid, with next and previous buttons that
 * report to a SwipeListener. setStartLevel sets the page's first level and reloads; refresh
 * reloads with the same start. Loading reads each level's unlock flag and saved time from
 * preferences, keyed by the 1-based level number, and hands the rows to a LevelsAdapter.
 */
package pl.renlenia.labyrinthmaster.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import pl.renlenia.labyrinthmaster.R;

import prefs.PrefsHelper;
import model.LevelItem;
import utils.TimeFormat;

public class LevelsView extends RelativeLayout {
    @BindView(R.id.levels_next)
    View mNextButton;

    @BindView(R.id.levels_previous)
    View mPreviousButton;

    @BindView(R.id.levels_recycler_view)
    RecyclerView mRecyclerView;

    private LevelsAdapter adapter;
    private SwipeListener swipeListener;
    /**
     * Zero-based offset of the page's first level: 0, 10, up to 80.
     */
    private int startLevel;

    private void loadLevels() {
        final List<LevelItem> list = new ArrayList<>(90);
        // Covers levels startLevel+1 through startLevel+10; with startLevel 20 that is levels 21
        // to 30.
        for (int i = startLevel, last = i + 10; i < last; i++) {
            final boolean unlocked = isLevelUnlocked(i + 1);
            // The stored time is scaled by 1000 to milliseconds, so 12.5 becomes 12500 ms. The -1
            // default becomes -1000, and any value not above zero shows the placeholder.
            final float timeInMillis = 1000f * getLevelTime(i + 1);
            list.add(new LevelItem(i + 1, unlocked,
                    timeInMillis > 0 ? TimeFormat.format((long) timeInMillis) : "--:--:--"));
        }
        adapter.setLevels(list);
    }

    private void updateNavigationButtons() {
        // The first page hides the previous button, and the page at 80 (levels 81 to 90) hides
        // next. Other pages leave both buttons as they are.
        if (startLevel == 0) {
            mPreviousButton.setVisibility(GONE);
        } else if (startLevel == 80) {
            mNextButton.setVisibility(GONE);
        }
    }

    private static boolean isLevelUnlocked(final int level) {
        // The key is the bare level number, such as "7"; an absent key means the level is locked.
        return PrefsHelper.getBoolean(Integer.toString(level), false);
    }

    // Stored time for the level, -1 when none was saved.
    private static float getLevelTime(final int level) {
        return PrefsHelper.getFloat(Integer.toString(level) + "_time", -1f);
    }

    private void setupViews(final Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_levels, this, true);
        ButterKnife.bind(this);
        adapter = new LevelsAdapter();
        // Five columns, so the ten levels fill two rows.
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 5, GridLayoutManager.VERTICAL, false));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(adapter);
    }

    public LevelsView(final Context context) {
        super(context);
        setupViews(context);
    }

    public void refresh() {
        updateNavigationButtons();
        loadLevels();
    }

    @OnClick
    void onNextLevelsClick() {
        // Null while no callback is set, for example after the pager has removed this page.
        if (swipeListener != null) {
            swipeListener.onNextPage();
        }
    }

    @OnClick
    void onPreviousLevelsClick() {
        if (swipeListener != null) {
            swipeListener.onPreviousPage();
        }
    }

    public void setItemListener(final LevelsAdapter.LevelSelectListener levelSelectListener) {
        // Passed through to the adapter, whose row holders pick the listener up when they are
        // created.
        if (adapter != null) {
            adapter.setListener(levelSelectListener);
        }
    }

    public void setStartLevel(final int startLevel) {
        this.startLevel = startLevel;
        updateNavigationButtons();
        loadLevels();
    }

    public void setSwipeCallback(final SwipeListener callback) {
        swipeListener = callback;
    }

    public interface SwipeListener {
        void onNextPage();

        void onPreviousPage();
    }
}
