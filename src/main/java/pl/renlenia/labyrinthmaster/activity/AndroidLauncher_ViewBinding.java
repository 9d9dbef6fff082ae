/*
 * Fills AndroidLauncher's two TextView fields from a view tree and clears them again. The
 * constructor looks each field up by id through Utils.findRequiredViewAsType. unbind nulls both
 * fields and the stored target, so a second unbind throws IllegalStateException.
 */
package pl.renlenia.labyrinthmaster.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.renlenia.labyrinthmaster.R;

public class AndroidLauncher_ViewBinding implements Unbinder {
    private AndroidLauncher target;

    public AndroidLauncher_ViewBinding(AndroidLauncher androidLauncher, View view) {
        this.target = androidLauncher;
        androidLauncher.mTimeText = Utils.findRequiredViewAsType(view, R.id.launcher_time_view, "field 'mTimeText'", TextView.class);
        androidLauncher.mPromptText = Utils.findRequiredViewAsType(view, R.id.launcher_prompt, "field 'mPromptText'", TextView.class);
    }

    @Override
    public void unbind() {
        AndroidLauncher target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTimeText = null;
        target.mPromptText = null;
    }
}
