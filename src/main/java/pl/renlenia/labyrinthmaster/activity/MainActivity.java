/*
 * Runs the start screen. Its buttons open the level list, open a privacy page in a browser, finish
 * the activity, start app rating, and toggle the sound and vibration settings. Settings live in
 * preferences under "p_sound" (default on) and "p_vib" (default off). Each toggle flips the stored
 * value and swaps the button image to match, and onCreate draws both images from the stored
 * values.
 */
package pl.renlenia.labyrinthmaster.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import pl.renlenia.labyrinthmaster.R;

import prefs.PrefsHelper;
import utils.AppRater;

public class MainActivity extends SoundActivity {
    @BindView(R.id.main_sound_button)
    ImageButton mSoundButton;

    @BindView(R.id.main_vibrate_button)
    ImageButton mVibrateButton;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // This must follow ButterKnife.bind, which fills the button fields. The defaults here must
        // match those in the toggle methods, or the first tap would show the wrong state.
        mVibrateButton.setBackgroundResource(PrefsHelper.getBoolean("p_vib",
                false)
                ? R.drawable.ic_vibrate_checked : R.drawable.ic_vibrate_unchecked);
        mSoundButton.setBackgroundResource(PrefsHelper.getBoolean("p_sound",
                true)
                ? R.drawable.ic_sound_on : R.drawable.ic_sound_off);
    }

    @OnClick
    void onPlayButtonClick() {
        playClickSound();
        startActivity(new Intent(MainActivity.this, LevelsActivity.class));
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_right);
    }

    @OnClick
    void onPrivacyPolicyClick() {
        // Opens the page with whatever app handles ACTION_VIEW for this URI.
        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://privacy.example/p/blog-page.html")));
    }

    @OnClick
    void onQuitButtonClick() {
        playClickSound();
        finish();
    }

    @OnClick
    void onRateButtonClick() {
        playClickSound();
        // The flag is saved before the rating flow starts, so it stays set even if that flow does
        // not complete.
        PrefsHelper.putBoolean("p_rate", true);
        AppRater.rateApp(this);
    }

    @OnClick
    void onSoundButtonClick() {
        // The click is played after saving, so it already follows the new setting: turning sound
        // off is silent, and turning it on plays the click.
        final boolean newValue = !PrefsHelper.getBoolean("p_sound", true);
        PrefsHelper.putBoolean("p_sound", newValue);
        mSoundButton.setBackgroundResource(newValue ? R.drawable.ic_sound_on : R.drawable.ic_sound_off);
        playClickSound();
    }

    @OnClick
    void onVibrateButtonClick() {
        // Here the click comes first, since vibration does not change whether sound plays.
        playClickSound();
        final boolean newValue = !PrefsHelper.getBoolean("p_vib", false);
        PrefsHelper.putBoolean("p_vib", newValue);
        mVibrateButton.setBackgroundResource(newValue ? R.drawable.ic_vibrate_checked : R.drawable.ic_vibrate_unchecked);
    }

}
