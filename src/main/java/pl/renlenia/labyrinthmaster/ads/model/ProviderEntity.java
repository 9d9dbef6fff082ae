/*
 * Describes one ad provider's settings: its type, whether it is enabled, and an integer priority,
 * exposed through getters only.
 */
package pl.renlenia.labyrinthmaster.ads.model;

public class ProviderEntity {

    private int priority;

    private boolean enabled;

    private ProviderType type;

    public int getPriority() {
        return priority;
    }

    public ProviderType getType() {
        return type;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
