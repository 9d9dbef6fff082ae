/*
 * Holds a parsed level as four lists of item names, x and y positions and rotations. The add
 * methods fill each list one value at a time, and the getters return the live lists rather than
 * copies.
 */
package jalbevik;

import java.util.ArrayList;
import java.util.List;

public class LevelData {

    private List<String> names;
    private List<Float> xPositions;
    private List<Float> yPositions;
    private List<Float> rotations;

    public LevelData() {
        names = new ArrayList<>();
        xPositions = new ArrayList<>();
        yPositions = new ArrayList<>();
        rotations = new ArrayList<>();
    }

    public void clear() {
        if (!names.isEmpty()) names.clear();
        if (!xPositions.isEmpty()) xPositions.clear();
        if (!yPositions.isEmpty()) yPositions.clear();
        if (!rotations.isEmpty()) rotations.clear();
    }

    public List<String> getNames() {
        return names;
    }

    public List<Float> getRotations() {
        return rotations;
    }

    public List<Float> getXPositions() {
        return xPositions;
    }

    public List<Float> getYPositions() {
        return yPositions;
    }

    public void addName(String name) {
        names.add(name);
    }

    /**
     * Parses the text with Float.valueOf, so null text throws NullPointerException and non-numeric
     * text throws NumberFormatException; the same holds for both position adders.
     */
    public void addRotation(String rot) {
        rotations.add(Float.valueOf(rot));
    }

    public void addXPosition(String x) {
        xPositions.add(Float.valueOf(x));
    }

    public void addYPosition(String y) {
        yPositions.add(Float.valueOf(y));
    }

}
