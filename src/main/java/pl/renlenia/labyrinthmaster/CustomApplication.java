package pl.renlenia.labyrinthmaster;

import android.app.Application;

import prefs.PrefsHelper;

/**
 * Custom Application to start shared pref helper only once.
 */
public class CustomApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Setup shared prefs here
        new PrefsHelper.PrefsBuilder()
                .context(this)
                .mode(MODE_PRIVATE)
                .prefName("teeter_pref")
                .logging(false)
                .build();
    }
}
