/*
 * Fills a level-row holder with its two buttons from the row view and clears them in unbind. No
 * click handlers are attached here, because LevelsAdapter sets the level button's listener itself
 * on each bind.
 */
package pl.renlenia.labyrinthmaster.adapter;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.renlenia.labyrinthmaster.R;

public class LevelsAdapter$LevelHolder_ViewBinding implements Unbinder {
  private LevelsAdapter.LevelHolder target;

  public LevelsAdapter$LevelHolder_ViewBinding(LevelsAdapter.LevelHolder target, View source) {
    this.target = target;

    target.mLevelButton = Utils.findRequiredViewAsType(source, R.id.level_item_button, "field 'mLevelButton'", Button.class);
    target.mLevelTimeButton = Utils.findRequiredViewAsType(source, R.id.level_item_time_button, "field 'mLevelTimeButton'", Button.class);
  }

  @Override
  public void unbind() {
    LevelsAdapter.LevelHolder target = this.target;
    // A second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLevelButton = null;
    target.mLevelTimeButton = null;
  }
}
