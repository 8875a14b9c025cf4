package org.daldanex.tritium.util.octree;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Remembers which rotations of a template have failed to place at a position.
 */
public final class RotationFailMask {
    private static final int ALL_ROTATIONS = 0b1111;
    private static final Map<Spot, Integer> FAILED = new ConcurrentHashMap<>();

    private record Spot(int template, int x, int y, int z) {
    }

    private RotationFailMask() {
    }

    public static void markFailed(int tKey, int x, int y, int z, int rotation) {
        FAILED.merge(new Spot(tKey, x, y, z), 1 << rotation, (a, b) -> a | b);
    }

    /** True once all four rotations of the template have failed at the position. */
    public static boolean isFullyFailed(int tKey, int x, int y, int z) {
        return FAILED.getOrDefault(new Spot(tKey, x, y, z), 0) == ALL_ROTATIONS;
    }
}
