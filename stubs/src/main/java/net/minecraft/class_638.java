// Stand-in for the game's ClientLevel (class_638): block states by position, air elsewhere, and its build height range.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/**
 * Blocks sit in a plain map, so unset positions read as air and setting sends no updates, unlike
 * the game.
 */
public class class_638 {
    private static final class_2680 AIR = new class_2680(true, false);
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final int minBuildHeight;
    private final int maxBuildHeight;

    public class_638(int minBuildHeight, int maxBuildHeight) {
        this.minBuildHeight = minBuildHeight;
        this.maxBuildHeight = maxBuildHeight;
    }

    public int method_31607() {
        return minBuildHeight;
    }

    public int method_31600() {
        return maxBuildHeight;
    }

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, AIR);
    }

    public void setBlockAndUpdate(class_2338 pos, class_2680 state) {
        blocks.put(pos, state);
    }
}
