/*
 * Hosts the libGDX game for one level and runs the Android UI around it: a running time display, a
 * fading start prompt and the win or lose dialog. GameCore reports state changes through
 * onTransition, which starts or stops LevelTimer, stores the best time in PrefsHelper and, after a
 * delay, opens DialogActivity for a result. onActivityResult then goes back, loads the next level
 * or restarts. Game calls are posted to the libGDX render thread with Gdx.app.postRunnable, and
 * view changes run on the Android UI thread.
 */
package pl.renlenia.labyrinthmaster.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

import core.GameCore;
import core.GameCoreBuilder;

import pl.renlenia.labyrinthmaster.R;

import prefs.PrefsHelper;

import game.screen.GameScreen;

import utils.LevelTimer;
import utils.TimeFormat;

public class AndroidLauncher extends AndroidApplication
        implements GameScreen.ScreenEventListener, LevelTimer.TimerListener {

    /**
     * The request code that DialogActivity.start uses, so results from the dialog match here.
     */
    static final int REQUEST_DIALOG = 696;
    /**
     * Current level number: read from the launch intent, advanced by nextLevel, and used to build
     * the preference keys for the best time and the unlock flag.
     */
    private int level;
    private LevelTimer timer;
    private GameCore game;
    private boolean soundEnabled;
    private boolean vibrationEnabled;
    private long elapsedMillis;
    @BindView(R.id.launcher_time_view)
    TextView mTimeText;
    @BindView(R.id.launcher_prompt)
    TextView mPromptText;

    /**
     * Resets the timer UI.
     */
    private void resetTimer() {
        // Clears both the displayed time and elapsedMillis, so the win check does not compare the
        // previous run's time.
        mTimeText.setText("00:00:00");
        elapsedMillis = 0;
    }

    /**
     * Called when restarting the level.
     */
    private void restartLevel() {
        // The restart runs on the render thread, and the timer reset and prompt run here.
        // timer.start is called only from onTransition, on a move from STATE_START to STATE_PLAY.
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                game.restart(AndroidLauncher.this);
            }
        });
        resetTimer();
        showPrompt();
    }

    /**
     * Called when starting next level.
     */
    private void nextLevel() {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                // level is incremented on the render thread just before loading, so loadLevel
                // receives the new number.
                level++;
                game.loadLevel(level, AndroidLauncher.this);
            }
        });
        resetTimer();
        showPrompt();
    }

    /**
     * Starts this {@link android.app.Activity}.
     *
     * @param ctx   the {@link Context}
     * @param level the game level
     */
    public static void start(Context ctx, int level) {
        Intent intent = new Intent(ctx, AndroidLauncher.class);
        intent.putExtra("extra_level", level);
        ctx.startActivity(intent);
    }

    private void showPrompt() {
        // Show prompt
        Animation promptAnim = AnimationUtils.loadAnimation(this, R.anim.fade_in_out);
        // Makes the prompt visible with the fade_in_out animation; onTransition clears the
        // animation and hides the prompt when play begins.
        mPromptText.setVisibility(View.VISIBLE);
        mPromptText.setAnimation(promptAnim);
    }

    @Override
    public void onTimeUpdate(long millis) {
        elapsedMillis = millis;
        mTimeText.setText(TimeFormat.format(millis));
    }

    @Override
    public void onTransition(int from, int to, Object payload) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (to) {
                    case GameScreen.STATE_PLAY:
                        // Level load animation
                        if (from != GameScreen.STATE_START) return;
                        mPromptText.clearAnimation();
                        mPromptText.setVisibility(View.GONE);
                        // Start the timer once the prompt is hidden.
                        timer.start();
                        break;
                    case GameScreen.STATE_TO_CENTER:
                        // Level won
                        timer.stop();
                        // The stored best is in seconds, with a default of -1 when absent, so
                        // bestMillis becomes -1000 and the first win always saves. Example: stored
                        // 15.0 and elapsedMillis 12345 give bestMillis 15000; 12345 is lower, so
                        // 12.345 is saved.
                        final float bestMillis
                                = PrefsHelper.getFloat(Integer.toString(level)
                                + "_time", -1) * 1000;
                        if (bestMillis < 0 || elapsedMillis < bestMillis) {
                            final float best = elapsedMillis / 1000f;
                            PrefsHelper.putFloat(Integer.toString(level)
                                    + "_time", best);
                        }
                        // Enable next level
                        PrefsHelper.putBoolean(Integer.toString(level + 1), true);
                        // The dialog opens 300 ms later; onPause removes this pending callback if
                        // the activity pauses first.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                final String bestTime;
                                // Uses the captured old best. On a new record the time just shown
                                // is the best; otherwise the old best is formatted from
                                // milliseconds.
                                if (bestMillis < 0 || elapsedMillis < bestMillis) {
                                    bestTime = mTimeText.getText().toString();
                                } else bestTime = TimeFormat.format((long) bestMillis);
                                // Decide which DialogOutcome should be send.
                                DialogActivity.DialogOutcome dialogOutcome;
                                // Level 90 gets the LAST outcome, which hides the next button in
                                // DialogActivity.
                                if (level == 90) dialogOutcome = DialogActivity.DialogOutcome.LAST;
                                else dialogOutcome = DialogActivity.DialogOutcome.WIN;
                                DialogActivity.start(AndroidLauncher.this, dialogOutcome,
                                        mTimeText.getText().toString(), bestTime);
                                // Override transition
                                overridePendingTransition(R.anim.fade_in, 0);
                            }
                        }, 300);
                        break;
                    case GameScreen.STATE_SPIN_CENTER:
                        // Level lost
                        timer.stop();
                        // Delayed start of lose dialog
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                DialogActivity.start(AndroidLauncher.this,
                                        DialogActivity.DialogOutcome.LOSE, null, null);
                            }
                        }, 700);
                        break;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handle result from Dialog Activity.
        if (requestCode == REQUEST_DIALOG) {
            if (resultCode == RESULT_OK) {
                // Action codes match DialogActivity: 0 is levels, 1 is next and 2 is restart. A
                // missing extra reads as 0 and goes back.
                int actionCode = data.getIntExtra("extra_dialog_action_code", 0);
                switch (actionCode) {
                    case 0:
                        // Back to the level menu
                        onBackPressed();
                        break;
                    case 1:
                        nextLevel();
                        break;
                    case 2:
                        restartLevel();
                        break;
                }
            } else {
                // Dialog closed without a result, back to the level menu
                onBackPressed();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The slide transition is overridden after super.onBackPressed, so it also applies when
        // onActivityResult calls this to leave.
        super.onBackPressed();
        // Override transition
        overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_from_left);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_launcher);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        level = intent.getIntExtra("extra_level", 1);

        vibrationEnabled = PrefsHelper.getBoolean("p_vib", false);
        soundEnabled = PrefsHelper.getBoolean("p_sound", true);

        game = new GameCore(new GameCoreBuilder()
                .level(level)
                .vibrationEnabled(vibrationEnabled)
                .soundEnabled(soundEnabled));
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        FrameLayout frameLayout = findViewById(R.id.launcher_game_frame);
        // initializeForView starts libGDX with GameCore and returns its view, which goes inside
        // the layout's game frame rather than filling the whole window.
        View view = initializeForView(game, config);
        frameLayout.addView(view);

        // The timer is created here but started only by onTransition; onResume attaches this
        // activity as its listener.
        timer = new LevelTimer(10);
        resetTimer();
        showPrompt();
    }

    @Override
    protected void onDestroy() {
        timer.stop();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Detaches this activity from the game and the timer and cancels pending delayed dialog
        // launches; onResume attaches both listeners again.
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                game.setListener(null);
            }
        });
        timer.setListener(null);
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                game.setListener(AndroidLauncher.this);
            }
        });
        timer.setListener(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
