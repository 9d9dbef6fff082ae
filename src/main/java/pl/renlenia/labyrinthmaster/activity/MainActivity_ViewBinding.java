/*
 * Connects MainActivity to its layout. The constructor finds six required views, stores the
 * vibrate and sound buttons in the activity's fields, and gives every view a click handler that
 * calls the matching activity method. It keeps its own references to all six views so unbind can
 * detach the handlers after clearing the activity fields and the target. unbind may be called only
 * once.
 */
package pl.renlenia.labyrinthmaster.activity;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.renlenia.labyrinthmaster.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind checks it to reject a second call.
   */
  private MainActivity target;

  private View vibrateButtonView;

  private View soundButtonView;

  /**
   * The privacy, play, rate and quit views have no field in MainActivity, so these references are
   * the only way unbind reaches them.
   */
  private View privacyPolicyView;

  private View playButtonView;

  private View rateButtonView;

  private View quitButtonView;

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each handler is a DebouncingOnClickListener, so a quick second tap is dropped rather than
    // handled twice.
    view = Utils.findRequiredView(source, R.id.main_vibrate_button, "field 'mVibrateButton' and method 'onVibrateButtonClick'");
    // castView checks that the view is an ImageButton before assigning it, so a layout that uses
    // another widget type for this id fails at bind time.
    target.mVibrateButton = Utils.castView(view, R.id.main_vibrate_button, "field 'mVibrateButton'", ImageButton.class);
    vibrateButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVibrateButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.main_sound_button, "field 'mSoundButton' and method 'onSoundButtonClick'");
    target.mSoundButton = Utils.castView(view, R.id.main_sound_button, "field 'mSoundButton'", ImageButton.class);
    soundButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSoundButtonClick();
      }
    });
    // Views bound only to a method are fetched with findRequiredView alone; a missing id still
    // throws, with the method name in the message.
    view = Utils.findRequiredView(source, R.id.main_privacy_policy, "method 'onPrivacyPolicyClick'");
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPrivacyPolicyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.main_play_button, "method 'onPlayButtonClick'");
    playButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPlayButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.main_rate_button, "method 'onRateButtonClick'");
    rateButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRateButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.main_quit_button, "method 'onQuitButtonClick'");
    quitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onQuitButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Reading target into a local first lets its fields be cleared after this.target is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVibrateButton = null;
    target.mSoundButton = null;

    // Each handler holds the activity and must be removed explicitly; otherwise a tap after unbind
    // would still call into it.
    vibrateButtonView.setOnClickListener(null);
    vibrateButtonView = null;
    soundButtonView.setOnClickListener(null);
    soundButtonView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
    playButtonView.setOnClickListener(null);
    playButtonView = null;
    rateButtonView.setOnClickListener(null);
    rateButtonView = null;
    quitButtonView.setOnClickListener(null);
    quitButtonView = null;
  }
}
