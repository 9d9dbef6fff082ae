/*
 * Lists the ad networks a provider setting can name, each matched by Gson to a lowercase JSON
 * string.
 */
package pl.renlenia.labyrinthmaster.ads.model;

import com.google.gson.annotations.SerializedName;

public enum ProviderType {
    @SerializedName("unity") UNITY,
    @SerializedName("applovin") APPLOVIN,
    @SerializedName("heyzap") HEYZAP,
    @SerializedName("chartboost") CHARTBOOST,
    @SerializedName("mopub") MOPUB,
    @SerializedName("facebook") FACEBOOK
}
