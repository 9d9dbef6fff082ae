/*
 * Shows a level's result as a dialog-style activity and reports the player's choice back to
 * AndroidLauncher. start packs the outcome ordinal and optional time strings into the intent and
 * starts the activity for result with REQUEST_DIALOG. onCreate reads them, plays the win sound for
 * outcomes other than a loss, and shows or hides buttons and texts. The levels, next and restart
 * handlers each set RESULT_OK with action code 0, 1 or 2 and then close through onBackPressed.
 */
package pl.renlenia.labyrinthmaster.activity;

import android.app.Activity;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import pl.renlenia.labyrinthmaster.R;

import prefs.PrefsHelper;

import utils.AppRater;

public class DialogActivity extends SoundActivity {

    @BindView(R.id.dialog_header_text)
    TextView mHeaderText;
    @BindView(R.id.dialog_first_text)
    TextView mFirstText;
    @BindView(R.id.dialog_second_text)
    TextView mSecondText;
    @BindView(R.id.dialog_win_reward)
    ImageButton mRewardButton;
    @BindView(R.id.dialog_win_rate)
    ImageButton mRateButton;
    @BindView(R.id.dialog_win_next)
    ImageButton mNextButton;
    @BindView(R.id.dialog_texts_container)
    View mTextsContainer;

    /**
     * Sample id returned by soundPool.load; the load callback compares against it so that only
     * this sample is played.
     */
    private int soundId;

    /**
     * Start {@link DialogActivity}. This has to be started for result.
     *
     * @param activity      the {@link Activity}
     * @param dialogOutcome win, lose or last level outcome
     * @param userTime      the player's time
     * @param best          the best time
     */
    public static void start(Activity activity, DialogOutcome dialogOutcome,
                             String userTime, String best) {
        Intent intent = new Intent(activity, DialogActivity.class);
        // The outcome travels as its ordinal, so reordering DialogOutcome changes what onCreate
        // decodes.
        intent.putExtra("extra_type", dialogOutcome.ordinal());
        // The times are added only when both are non-empty; the lose call passes null and sends
        // neither.
        if (!TextUtils.isEmpty(userTime) && !TextUtils.isEmpty(best)) {
            intent.putExtra("extra_message_1", userTime);
            intent.putExtra("extra_message_2", best);
        }
        activity.startActivityForResult(intent, AndroidLauncher.REQUEST_DIALOG);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Replaces the closing animation with a fade-out. Without an earlier setResult, the caller
        // receives a cancelled result.
        overridePendingTransition(0, R.anim.fade_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Get dialog outcome.
        int type = intent.getIntExtra("extra_type", DialogOutcome.WIN.ordinal());

        // Setup game sound;
        if (isSoundEnabled() && type != DialogOutcome.LOSE.ordinal()) {
            // Playback waits for the load callback, because SoundPool cannot play a sample before
            // it finishes loading.
            soundId = soundPool.load(DialogActivity.this, R.raw.win, 1);
            soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                @Override
                public void onLoadComplete(SoundPool pool, int sampleId, int status) {
                    // Status 0 means the load succeeded; samples with another id are ignored here.
                    if (soundId == sampleId && status == 0) {
                        float volume = getVolumeRatio();
                        // Play immediately after load;
                        DialogActivity.this.soundPool.play(sampleId, volume, volume, 1, 0, 1.0f);
                    }
                }
            });
        }
        // A loss hides the reward, rate and next buttons and the time texts.
        if (type == DialogOutcome.LOSE.ordinal()) {
            mHeaderText.setText(R.string.dialog_lose);
            mNextButton.setVisibility(View.GONE);
            mRateButton.setVisibility(View.GONE);
            mRewardButton.setVisibility(View.GONE);
            mTextsContainer.setVisibility(View.GONE);
        } else {
            // The reward button is hidden for every outcome.
            mRewardButton.setVisibility(View.GONE);
            mHeaderText.setText(R.string.dialog_win);
            // Hide rate button if the app was already rated.
            final boolean rate = PrefsHelper.getBoolean("p_rate", false);
            if (rate) {
                mRateButton.setVisibility(View.GONE);
            }
            // The two extras fill the user-time and best-time format strings; both are null only
            // when start received an empty time.
            mFirstText.setText(getString(R.string.dialog_user_time,
                    intent.getStringExtra("extra_message_1")));
            mSecondText.setText(getString(R.string.dialog_best_time,
                    intent.getStringExtra("extra_message_2")));
            // Hide next button for last level.
            if (type == DialogOutcome.LAST.ordinal()) {
                mNextButton.setVisibility(View.GONE);
            }
        }
    }

    @OnClick
    void onLevelsClick() {
        playClickSound();
        Intent result = new Intent();
        result.putExtra("extra_dialog_action_code", 0);
        setResult(RESULT_OK, result);
        onBackPressed();
    }

    @OnClick
    void onNextClick() {
        playClickSound();
        Intent result = new Intent();
        result.putExtra("extra_dialog_action_code", 1);
        setResult(RESULT_OK, result);
        onBackPressed();
    }

    @OnClick
    void onRateClick() {
        playClickSound();
        // Hide rate button on next launch.
        PrefsHelper.putBoolean("p_rate", true);
        // Unlike the other handlers, rating sets no result and leaves the dialog open.
        AppRater.rateApp(this);
    }

    @OnClick
    void onRestartClick() {
        playClickSound();
        Intent result = new Intent();
        result.putExtra("extra_dialog_action_code", 2);
        setResult(RESULT_OK, result);
        onBackPressed();
    }

    /**
     * Result wrapper for Dialog Activity
     */
    public enum DialogOutcome {
        WIN, LOSE, LAST
    }
}
