/*
 * Connects a LevelsView to its inflated layout. The recycler view and both navigation buttons go
 * into the view's fields, and each button gets a click handler that calls onPreviousLevelsClick or
 * onNextLevelsClick. unbind clears the fields and handlers, and a second unbind throws.
 */
package pl.renlenia.labyrinthmaster.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.renlenia.labyrinthmaster.R;

public class LevelsView_ViewBinding implements Unbinder {
  private LevelsView target;

  private View previousButtonView;

  private View nextButtonView;

  public LevelsView_ViewBinding(final LevelsView target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.levels_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // A missing id throws here with this description in the message, so the layout must contain
    // both buttons and the recycler view.
    view = Utils.findRequiredView(source, R.id.levels_previous, "field 'mPreviousButton' and method 'onPreviousLevelsClick'");
    target.mPreviousButton = view;
    previousButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPreviousLevelsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.levels_next, "field 'mNextButton' and method 'onNextLevelsClick'");
    target.mNextButton = view;
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextLevelsClick();
      }
    });
  }

  @Override
  public void unbind() {
    LevelsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mPreviousButton = null;
    target.mNextButton = null;

    // The saved references are used because the view's fields were nulled just above.
    previousButtonView.setOnClickListener(null);
    previousButtonView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
