/*
 * Replaces m_122372_ so it returns the signed Direction of the axis with the largest squared
 * component. Ties go to Y first, then to Z.
 */
package org.daldanex.tritium.mixin.client.renderer.immediate;

import net.minecraft.core.Direction;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

/**
 * Computes the nearest {@link Direction} using fused multiply-add for the
 * squared components so the comparisons are consistent on all platforms.
 */
@Mixin(Direction.class)
public class DirectionMixin {

    @Overwrite
    public static Direction m_122372_(float x, float y, float z) {
        // An all-zero vector has no dominant axis and maps to NORTH.
        if (x == 0.0F && y == 0.0F && z == 0.0F) {
            return Direction.NORTH;
        } else {
            float xSq = Math.fma(x, x, 0.0F);
            float ySq = Math.fma(y, y, 0.0F);
            float zSq = Math.fma(z, z, 0.0F);
            // Y wins any tie with Z or X, and Z wins a tie with X. For example, (1, 1, 0) gives
            // UP, and (-0.5, 0.2, 0.3) gives WEST, since 0.25 beats 0.09 and 0.04.
            if (ySq >= zSq) {
                if (ySq >= xSq) {
                    return y <= 0.0F ? Direction.DOWN : Direction.UP;
                }
            } else if (zSq >= xSq) {
                return z <= 0.0F ? Direction.NORTH : Direction.SOUTH;
            }

            return x <= 0.0F ? Direction.WEST : Direction.EAST;
        }
    }


}
