/*
 * Serves Unity Ads full-screen ads under the "interstitial_video" placement and banners under
 * "banner", as one link in a provider chain. The SDK's listener callbacks drive fallback: load
 * errors and failed playback ask the next provider to warm up, and a show request with no ready ad
 * is handed to the next provider. Banner display takes three steps: showBannerAd records a
 * container, onResume loads a banner, and onUnityBannerLoaded swaps the new view into the
 * container.
 */
package pl.renlenia.labyrinthmaster.ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.IUnityBannerListener;
import com.unity3d.services.banners.UnityBanners;
import com.unity3d.services.banners.view.BannerPosition;

public class UnityProvider implements AdProvider, IUnityAdsListener, IUnityBannerListener {

    private AdProvider mNextProvider;

    private Activity mActivity;

    /**
     * Container given by showBannerAd; while it is null, loaded banners are remembered but not
     * attached.
     */
    private ViewGroup bannerViewGroup;

    /**
     * Current banner view; null means no banner is present, which is what lets onResume load one.
     */
    private View bannerView;

    @Override
    public AdProvider getNextProvider() {
        return mNextProvider;
    }

    @Override
    public boolean isFullScreenAdReady() {
        return UnityAds.isReady("interstitial_video");
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onCreate(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void onDestroy() {
        // Clearing the container first means a banner that loads late is not attached to a
        // torn-down view.
        bannerViewGroup = null;
        UnityBanners.destroy();
    }

    @Override
    public void onPause() {
        UnityAds.setListener(null);
        UnityBanners.setBannerListener(null);

        bannerView = null;
        if (bannerViewGroup != null) {
            bannerViewGroup.removeAllViews();
        }

        UnityBanners.destroy();
    }

    @Override
    public void onResume() {
        // The banner is reloaded only when a container has been given and no banner is present.
        // onPause clears bannerView, so each resume after a pause loads a fresh banner. The
        // full-screen listener that onPause cleared is registered again.
        UnityAds.setListener(this);
        if (bannerView == null) {
            if (bannerViewGroup != null) {
                UnityBanners.setBannerListener(this);
                UnityBanners.setBannerPosition(BannerPosition.TOP_CENTER);
                UnityBanners.loadBanner(mActivity, "banner");
            }
        }
    }

    @Override
    public void onStart() {
        // Registers this as the full-screen listener. onPause unregisters it; onResume registers
        // it again.
        UnityAds.setListener(this);
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

        // After logging, the next provider is asked to warm up so it can serve a later show
        // request, and the failure is reported with the error name.
        Logger.log("Failed to load full screen ad with error code: %s", unityAdsError.name());

        if (mNextProvider != null) {
            mNextProvider.warmUpFullScreenAd();
        }

        AdEvents.report(this, false, unityAdsError.name());
    }

    @Override
    public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
        Logger.log("Unity ad finish with state: %s", finishState.name());

        // A failed playback passes warm-up to the next provider; a skipped or completed ad warms
        // up this provider, whose warm-up is empty.
        if (finishState == UnityAds.FinishState.ERROR) {
            if (mNextProvider != null) {
                mNextProvider.warmUpFullScreenAd();
            }
        } else if (finishState == UnityAds.FinishState.SKIPPED || finishState == UnityAds.FinishState.COMPLETED) {

            warmUpFullScreenAd();
        }
    }

    @Override
    public void onUnityAdsReady(String s) {
        AdEvents.report(this, true, null);
    }

    @Override
    public void onUnityAdsStart(String s) {

    }

    @Override
    public void onUnityBannerClick(String s) {

    }

    @Override
    public void onUnityBannerError(String s) {
        Logger.log("Failed to load banner ad with error code: %s", s);
    }

    @Override
    public void onUnityBannerHide(String s) {

    }

    @Override
    public void onUnityBannerLoaded(String s, View view) {

        // The old view is removed before the new one is stored, so the container holds at most one
        // banner from this provider.
        if (bannerViewGroup != null) {
            bannerViewGroup.removeView(bannerView);
        }

        bannerView = view;

        if (bannerViewGroup != null) {
            bannerViewGroup.addView(bannerView);
        }
    }

    @Override
    public void onUnityBannerShow(String s) {
        Log.d("MYTGA", "lol");
    }

    @Override
    public void onUnityBannerUnloaded(String s) {
        // Clearing the reference lets the next onResume load a new banner.
        bannerView = null;
    }

    @Override
    public void setNextProvider(AdProvider adProvider) {
        mNextProvider = adProvider;
    }

    /**
     * Only records the container; nothing is shown until the next onResume loads a banner.
     */
    @Override
    public void showBannerAd(ViewGroup viewGroup) {
        bannerViewGroup = viewGroup;
    }

    @Override
    public void showFullScreenAd() {
        // With no ready ad, the whole show request moves down the chain; only the last link falls
        // back to its own warm-up.
        if (UnityAds.isReady("interstitial_video")) {
            UnityAds.show(mActivity, "interstitial_video");
        } else {
            if (mNextProvider != null) {
                mNextProvider.showFullScreenAd();
            } else {
                warmUpFullScreenAd();
            }
        }
    }

    public void warmUpBannerAd() {

    }

    /**
     * Empty, so warm-up requests that reach this provider from the chain or from its own callbacks
     * have no effect.
     */
    @Override
    public void warmUpFullScreenAd() {

    }
}
