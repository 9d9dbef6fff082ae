/*
 * Lists one page of levels in a RecyclerView. setLevels replaces the whole list and redraws every
 * row. Each row holder shows the level number and time, enables and colors its buttons by unlock
 * state, and reports taps on unlocked levels to the listener it was given when created.
 */
package pl.renlenia.labyrinthmaster.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import pl.renlenia.labyrinthmaster.R;

import model.LevelItem;

public class LevelsAdapter extends RecyclerView.Adapter<LevelsAdapter.LevelHolder> {
    /**
     * Starts as an empty list, so getItemCount is 0 before setLevels. setLevels keeps the passed
     * list itself rather than a copy.
     */
    private List<LevelItem> levels;
    private LevelSelectListener levelSelectListener;

    public LevelsAdapter() {
        this.levels = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return levels.size();
    }

    @Override
    public void onBindViewHolder(final LevelHolder holder, final int position) {
        holder.bind(levels.get(position));
    }

    @Override
    public LevelHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Each holder captures the listener current at its creation; a later setListener reaches
        // only holders created after it.
        return new LevelHolder(View.inflate(parent.getContext(), R.layout.level_item, null),
                levelSelectListener);
    }

    public void setLevels(final List<LevelItem> levels) {
        this.levels = levels;
        // A full refresh with no per-item change notices, so every visible row is rebound.
        notifyDataSetChanged();
    }

    public void setListener(final LevelSelectListener listener) {
        this.levelSelectListener = listener;
    }

    static class LevelHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.level_item_button)
        Button mLevelButton;

        @BindView(R.id.level_item_time_button)
        Button mLevelTimeButton;

        private final LevelSelectListener listener;

        LevelHolder(final View itemView, final LevelSelectListener listener) {
            super(itemView);
            this.listener = listener;
            ButterKnife.bind(this, itemView);
        }

        void bind(final LevelItem item) {
            mLevelButton.setText(itemView.getContext().getString(R.string.level_number_placeholder,
                    item.getLevel()));
            mLevelButton.setEnabled(item.isUnlocked());
            mLevelButton.setTextColor(itemView.getResources().getColor(item.isUnlocked()
                    ? R.color.button_font_active : R.color.button_font_inactive));
            mLevelButton.setClickable(item.isUnlocked());
            // Locked rows get no listener set here; they ignore taps because they are disabled and
            // not clickable.
            if (item.isUnlocked()) {
                mLevelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        // The null check covers holders created before any listener was set.
                        if (listener != null) {
                            listener.onLevelSelected(item.getLevel());
                        }
                    }
                });
            }

            mLevelTimeButton.setEnabled(item.isUnlocked());
            // The time text comes preformatted from LevelItem, for example "--:--:--" for a level
            // with no saved time, as built in LevelsView.
            mLevelTimeButton.setText(item.getTimeText());
        }
    }

    public interface LevelSelectListener {
        void onLevelSelected(final int level);
    }
}
