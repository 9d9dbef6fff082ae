/*
 * Provider that builds a new SplitInstallInfoProvider on every get, taking its Context from the
 * delegate provider's result.
 */
package app.install;

import android.content.Context;

import m0.Provider;

public final class SplitInstallInfoProviderFactory implements Provider {
  private final Provider delegate;

  @Override
  public final Object get() {
    Context context = (Context) this.delegate.get();
    return new SplitInstallInfoProvider(context);
  }

  public SplitInstallInfoProviderFactory(Provider delegate) {
    this.delegate = delegate;
  }
}
