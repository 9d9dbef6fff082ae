/*
 * Sits at the head of a chain of ad providers linked through getNextProvider, forwarding lifecycle
 * calls to every provider in it and gating banner and full-screen requests by two flags fixed at
 * construction. setNextProvider stores the chain head and has to be called before any other
 * forwarding method, since each of them dereferences it. Readiness and back-press queries walk the
 * chain until some provider answers true, while lifecycle and warm-up calls visit each provider in
 * order. Show requests reach only the head, which handles any fallback itself.
 */
package pl.renlenia.labyrinthmaster.ads;

import android.app.Activity;
import android.view.ViewGroup;

public class LifecycleProvider implements AdProvider {

    private AdProvider mMainProvider;

    private Activity mActivity;

    private boolean mIsBannerEnabled;

    private boolean mIsFullScreenAdEnabled;

    public LifecycleProvider(boolean isBannerAdEnabled, boolean isFullScreenAdEnabled) {
        mIsBannerEnabled = isBannerAdEnabled;
        mIsFullScreenAdEnabled = isFullScreenAdEnabled;
    }

    /**
     * Recursion depth equals the chain length; the walk stops at the first ready provider and
     * yields false only after the last link also says no.
     */
    private boolean isNextProviderReady(AdProvider adProvider) {
        if (adProvider.isFullScreenAdReady()) {
            return true;
        } else {
            if (adProvider.getNextProvider() != null) {
                return isNextProviderReady(adProvider.getNextProvider());
            }
        }
        return false;
    }

    /**
     * The first provider that consumes the back press ends the walk, so providers further down are
     * never asked.
     */
    private boolean onBackPressNextProvider(AdProvider adProvider) {
        if (adProvider.onBackPressed()) {
            return true;
        } else {
            if (adProvider.getNextProvider() != null) {
                return onBackPressNextProvider(adProvider.getNextProvider());
            }
        }
        return false;
    }

    /**
     * Uses mActivity, so onCreate must store the activity before starting this walk, as it does.
     */
    private void onCreateNextProvider(AdProvider adProvider) {
        adProvider.onCreate(mActivity);
        if (adProvider.getNextProvider() != null) {
            onCreateNextProvider(adProvider.getNextProvider());
        }
    }

    private void onDestroyNextProvider(AdProvider adProvider) {
        adProvider.onDestroy();
        if (adProvider.getNextProvider() != null) {
            onDestroyNextProvider(adProvider.getNextProvider());
        }
    }

    private void onPauseNextProvider(AdProvider adProvider) {
        adProvider.onPause();
        if (adProvider.getNextProvider() != null) {
            onPauseNextProvider(adProvider.getNextProvider());
        }
    }

    private void onResumeNextProvider(AdProvider adProvider) {
        adProvider.onResume();
        if (adProvider.getNextProvider() != null) {
            onResumeNextProvider(adProvider.getNextProvider());
        }
    }

    private void onStartNextProvider(AdProvider adProvider) {
        adProvider.onStart();
        if (adProvider.getNextProvider() != null) {
            onStartNextProvider(adProvider.getNextProvider());
        }
    }

    private void onStopNextProvider(AdProvider adProvider) {
        adProvider.onStop();
        if (adProvider.getNextProvider() != null) {
            onStopNextProvider(adProvider.getNextProvider());
        }
    }

    /**
     * Unlike showFullScreenAd, every provider in the chain is asked to warm up, not just the head.
     */
    private void warmUpFullAdNextProvider(AdProvider adProvider) {

        adProvider.warmUpFullScreenAd();

        if (adProvider.getNextProvider() != null) {
            warmUpFullAdNextProvider(adProvider.getNextProvider());
        }
    }

    /**
     * Returning null makes this wrapper end any chain it is placed in; the chain it manages hangs
     * off mMainProvider instead.
     */
    @Override
    public AdProvider getNextProvider() {
        return null;
    }

    @Override
    public boolean isFullScreenAdReady() {
        // Check if any provider has ready ad.
        return isNextProviderReady(mMainProvider);
    }

    @Override
    public boolean onBackPressed() {
        return onBackPressNextProvider(mMainProvider);
    }

    @Override
    public void onCreate(Activity activity) {
        mActivity = activity;
        onCreateNextProvider(mMainProvider);
    }

    @Override
    public void onDestroy() {
        onDestroyNextProvider(mMainProvider);
    }

    @Override
    public void onPause() {
        onPauseNextProvider(mMainProvider);
    }

    @Override
    public void onResume() {
        onResumeNextProvider(mMainProvider);
    }

    @Override
    public void onStart() {
        onStartNextProvider(mMainProvider);
    }

    @Override
    public void onStop() {
        onStopNextProvider(mMainProvider);
    }

    /**
     * Here the argument becomes the chain head rather than a successor, which is how every
     * forwarding method finds its first provider.
     */
    @Override
    public void setNextProvider(AdProvider adProvider) {
        mMainProvider = adProvider;
    }

    /**
     * Only the head is called; passing the banner further down the chain is left to the head.
     */
    @Override
    public void showBannerAd(ViewGroup viewGroup) {
        if (mIsBannerEnabled) {
            mMainProvider.showBannerAd(viewGroup);
        }
    }

    @Override
    public void showFullScreenAd() {
        if (mIsFullScreenAdEnabled) {
            mMainProvider.showFullScreenAd();
        }
    }

    /**
     * Not an override and does nothing.
     */
    public void warmUpBannerAd() {
    }

    @Override
    public void warmUpFullScreenAd() {
        if (mIsFullScreenAdEnabled) {
            warmUpFullAdNextProvider(mMainProvider);
        }
    }
}
