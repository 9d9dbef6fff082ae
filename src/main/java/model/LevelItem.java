/*
 * An immutable row for a level list: the level number, whether it is unlocked, and its time
 * already formatted as text.
 */
package model;

public class LevelItem {
    private final int level;
    private final boolean unlocked;
    private final String timeText;

    public LevelItem(int level, boolean unlocked, String timeText) {
        this.level = level;
        this.unlocked = unlocked;
        this.timeText = timeText;
    }

    public int getLevel() {
        return level;
    }

    public boolean isUnlocked() {
        return unlocked;
    }

    public String getTimeText() {
        return timeText;
    }
}
