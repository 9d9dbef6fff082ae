/*
 * Holds a context and its package name, read once at construction, with one TagLogger shared by
 * all instances.
 */
package app.install;

import android.content.Context;

import m0.TagLogger;

public final class SplitInstallInfoProvider {
  private static final TagLogger logger = new TagLogger("SplitInstallInfoProvider");
  private final String packageName;
  private final Context context;

  SplitInstallInfoProvider(Context context) {
    this.context = context;
    this.packageName = context.getPackageName();
  }
}
