/*
 * Base activity that loads one click sound into a SoundPool in onCreate and releases it in
 * onDestroy, so playClickSound works only between those calls. The click plays at the media-volume
 * ratio, and only when the "p_sound" preference (default true) is set.
 */
package pl.renlenia.labyrinthmaster.activity;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;

import pl.renlenia.labyrinthmaster.R;

import prefs.PrefsHelper;

public abstract class SoundActivity extends Activity {
    protected SoundPool soundPool;
    private int clickSoundId;

    /**
     * Ratio of current to maximum music-stream volume, cast to float before dividing so it is not
     * truncated; for example, 6 of 15 gives 0.4.
     */
    protected float getVolumeRatio() {
        final AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        return ((float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) /
                audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
    }

    protected boolean isSoundEnabled() {
        return PrefsHelper.getBoolean("p_sound", true);
    }

    protected void playClickSound() {
        if (isSoundEnabled()) {
            final float volumeRatio = getVolumeRatio();
            // Uses the same volume for both channels, priority 1, no loop, and normal playback
            // rate.
            soundPool.play(clickSoundId, volumeRatio, volumeRatio, 1, 0, 1.0f);
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Allows up to 10 streams on the music stream, whose volume getVolumeRatio reads.
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        clickSoundId = soundPool.load(this, R.raw.button_click, 1);
    }

    @Override
    protected void onDestroy() {
        // The pool is released before super returns; after release the pool can no longer play.
        soundPool.release();
        super.onDestroy();
    }
}
