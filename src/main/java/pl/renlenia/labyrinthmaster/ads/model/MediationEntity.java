/*
 * Holds the list of configured ad providers, which starts as an empty list rather than null.
 */
package pl.renlenia.labyrinthmaster.ads.model;

import java.util.Collections;
import java.util.List;

public class MediationEntity {

    private List<ProviderEntity> providers = Collections.emptyList();

    public List<ProviderEntity> getProviders() {
        return providers;
    }
}
