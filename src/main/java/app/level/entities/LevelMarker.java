/*
 * Holds a named, selectable point in world units, with a square hit box used to pick it.
 */
package app.level.entities;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class LevelMarker {
    private Rectangle bounds;
    private Vector2 position;
    private boolean selected;
    private String name;

    public LevelMarker(float x, float y, float angle, String name) {
        float boundBoxSize = 47f / 32f;
        // The hit box is a 47-unit square, scaled by 32 and centred on the point. For example, x
        // 64 gives position 2 and bounds from 1.265625 to 2.734375.
        bounds = new Rectangle(x / 32f - boundBoxSize / 2, y / 32f - boundBoxSize / 2, boundBoxSize, boundBoxSize);
        position = new Vector2(x / 32f, y / 32f);
        this.name = name;
    }

    /**
     * The point must already be in the same scaled world units as the bounds.
     */
    public boolean containsPoint(Vector2 point) {
        return bounds.contains(point);
    }

    public String getName() {
        return name;
    }

    public Vector2 getPosition() {
        return position;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
