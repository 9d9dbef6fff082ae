/*
 * Stand-in for the device's GL check: Robolectric has no EGL, so libGDX's AndroidGraphics is told
 * that GLES 2.0 is there. Applied with @Config(shadows = ShadowAndroidGraphics.class).
 */
package stubs;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = AndroidGraphics.class, isInAndroidSdk = false)
public class ShadowAndroidGraphics {
    @Implementation
    protected boolean checkGL20() {
        // AndroidGraphics queries EGL; this always reports GLES 2.0.
        return true;
    }
}
