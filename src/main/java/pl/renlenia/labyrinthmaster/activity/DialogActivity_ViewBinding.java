/*
 * Wires a DialogActivity to its layout. The constructor looks up each required view under source,
 * stores seven of them in the activity's fields, and attaches click handlers that forward to
 * onNextClick, onRateClick, onLevelsClick and onRestartClick. unbind reverses this by clearing the
 * fields and detaching the four handlers. The object holds the target until unbind, which may run
 * only once.
 */
package pl.renlenia.labyrinthmaster.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.renlenia.labyrinthmaster.R;

public class DialogActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as already cleared.
   */
  private DialogActivity target;

  /**
   * These four view references exist so unbind can remove their listeners. The levels and restart
   * buttons have no field in the activity, so these are the only references to them.
   */
  private View nextButtonView;

  private View rateButtonView;

  private View levelsButtonView;

  private View restartButtonView;

  public DialogActivity_ViewBinding(final DialogActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing under source, and the quoted description names the
    // field or method in that error. A layout that lacks any of these views therefore fails here
    // rather than later.
    target.mHeaderText = Utils.findRequiredViewAsType(source, R.id.dialog_header_text, "field 'mHeaderText'", TextView.class);
    target.mFirstText = Utils.findRequiredViewAsType(source, R.id.dialog_first_text, "field 'mFirstText'", TextView.class);
    target.mSecondText = Utils.findRequiredViewAsType(source, R.id.dialog_second_text, "field 'mSecondText'", TextView.class);
    target.mTextsContainer = Utils.findRequiredView(source, R.id.dialog_texts_container, "field 'mTextsContainer'");
    // For views that are both a field and a click target, the view is fetched once, cast to
    // ImageButton for the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.dialog_win_next, "field 'mNextButton' and method 'onNextClick'");
    target.mNextButton = Utils.castView(view, R.id.dialog_win_next, "field 'mNextButton'", ImageButton.class);
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_win_rate, "field 'mRateButton' and method 'onRateClick'");
    target.mRateButton = Utils.castView(view, R.id.dialog_win_rate, "field 'mRateButton'", ImageButton.class);
    rateButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRateClick();
      }
    });
    // The reward button is bound as a field only. No click handler is attached here, so unbind has
    // no listener to remove for it.
    target.mRewardButton = Utils.findRequiredViewAsType(source, R.id.dialog_win_reward, "field 'mRewardButton'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.dialog_win_levels, "method 'onLevelsClick'");
    levelsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLevelsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_win_restart, "method 'onRestartClick'");
    restartButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRestartClick();
      }
    });
  }

  @Override
  public void unbind() {
    DialogActivity target = this.target;
    // A second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderText = null;
    target.mFirstText = null;
    target.mSecondText = null;
    target.mTextsContainer = null;
    target.mNextButton = null;
    target.mRateButton = null;
    target.mRewardButton = null;

    // The saved view references are needed here because the activity fields were nulled just above
    // and no longer hold these views.
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    rateButtonView.setOnClickListener(null);
    rateButtonView = null;
    levelsButtonView.setOnClickListener(null);
    levelsButtonView = null;
    restartButtonView.setOnClickListener(null);
    restartButtonView = null;
  }
}
