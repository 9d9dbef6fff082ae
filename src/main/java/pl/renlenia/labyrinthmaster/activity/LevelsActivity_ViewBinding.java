/*
 * Connects LevelsActivity to its layout. The pager and logo are stored as fields, and the back
 * button is stored and given a click handler that calls onBackClick. unbind clears those fields
 * and the handler, and it may run only once.
 */
package pl.renlenia.labyrinthmaster.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.renlenia.labyrinthmaster.R;

public class LevelsActivity_ViewBinding implements Unbinder {
  private LevelsActivity target;

  private View backButtonView;

  public LevelsActivity_ViewBinding(final LevelsActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.levels_pager, "field 'mViewPager'", ViewPager.class);
    target.mLogoView = Utils.findRequiredView(source, R.id.levels_logo, "field 'mLogoView'");
    // The single back-button view fills both the activity field and the local reference that
    // unbind later uses to remove its listener.
    view = Utils.findRequiredView(source, R.id.levels_back_button, "field 'mBackButtonView' and method 'onBackClick'");
    target.mBackButtonView = view;
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    LevelsActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mLogoView = null;
    target.mBackButtonView = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
