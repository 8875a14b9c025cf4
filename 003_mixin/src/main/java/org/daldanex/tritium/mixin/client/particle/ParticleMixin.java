/*
 * Replaces class_703's movement step, method_3069, with a collision test that probes a few sample
 * points instead of testing the full box. Motion is resolved in the order Y, X, Z. Each axis is
 * tested against the box already shifted by the axes resolved before it. A hit clips that axis so
 * the box stops 0.001 short of the block's grid face. Every probe goes through tritium$solidAt,
 * which treats a block as a whole solid cell. Each particle keeps a three-slot cache there, so
 * repeated probes of the same block skip the world lookup.
 */
package org.daldanex.tritium.mixin.client.particle;

import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3532;
import net.minecraft.class_638;
import net.minecraft.class_703;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;

@Mixin(value = class_703.class, priority = 499)
public abstract class ParticleMixin {

    @Shadow private boolean field_21507;
    @Shadow protected boolean field_3862;
    @Shadow protected boolean field_3845;
    @Shadow protected double field_3852;
    @Shadow protected double field_3850;
    @Shadow protected double field_3874;
    @Shadow protected double field_3854;
    @Shadow protected double field_3871;
    @Shadow @Final protected class_638 field_3851;
    @Shadow protected float field_3867;
    @Shadow public abstract class_238 method_3064();
    @Shadow public abstract void method_3067(class_238 aabb);
    @Shadow protected abstract void method_3072();
    @Shadow public abstract void method_3063(double x, double y, double z);

    /**
     * The three cached positions and their solid flags persist across ticks on each particle. Slot
     * 1 is the oldest and slot 3 the newest. They start below every world, where no probe looks.
     */
    @Unique private final class_2338.class_2339 tritium$cachedPos1 = new class_2338.class_2339().method_10103(0, Integer.MIN_VALUE, 0);
    @Unique private final class_2338.class_2339 tritium$cachedPos2 = new class_2338.class_2339().method_10103(0, Integer.MIN_VALUE, 0);
    @Unique private final class_2338.class_2339 tritium$cachedPos3 = new class_2338.class_2339().method_10103(0, Integer.MIN_VALUE, 0);
    @Unique private boolean tritium$cachedSolid1, tritium$cachedSolid2, tritium$cachedSolid3;

    @Overwrite
    public void method_3069(double pX, double pY, double pZ) {
        if (this.field_21507) return;

        // Fast early exit for very small movements
        final double epsilon = 1.0E-7;
        // The check comes before the field_3862 test, so a tiny move leaves the position and all
        // flags unchanged, even on the path without collision.
        if (Math.abs(pX) < epsilon && Math.abs(pY) < epsilon && Math.abs(pZ) < epsilon) return;

        // When field_3862 is false, the particle is moved straight through method_3063 with no
        // probing at all.
        if (!this.field_3862) {
            this.method_3063(this.field_3874 + pX, this.field_3854 + pY, this.field_3871 + pZ);
            return;
        }

        double originalX = pX, originalY = pY, originalZ = pZ;
        class_238 currentBox = this.method_3064();

        pY = this.tritium$verticalCollision(currentBox, originalY);
        // field_3845 becomes true only when the particle was moving down and the vertical probe
        // shortened that move.
        this.field_3845 = originalY < 0.0 && Math.abs(pY) < Math.abs(originalY);
        // A real vertical move (at least 1.0E-5) that was cut to almost nothing sets field_21507.
        // The check at the top of the method then makes every later call return at once.
        if (Math.abs(originalY) >= 1.0E-5 && Math.abs(pY) < 1.0E-5) {
            this.field_21507 = true;
        }

        if (originalX != 0.0) {
            // X is probed from the box after its resolved Y move, so a particle that has just
            // landed tests its sideways path at its landed height.
            class_238 afterYMove = currentBox.method_989(0.0, pY, 0.0);
            pX = this.tritium$horizontalCollision(afterYMove, originalX, class_2350.class_2351.field_11048);
            // Any shortening of X, even a partial one, zeroes field_3852. Z does the same to
            // field_3850 below.
            if (Math.abs(pX) < Math.abs(originalX)) this.field_3852 = 0.0;
        }

        if (originalZ != 0.0) {
            class_238 afterXYMove = currentBox.method_989(pX, pY, 0.0);
            pZ = this.tritium$horizontalCollision(afterXYMove, originalZ, class_2350.class_2351.field_11051);
            if (Math.abs(pZ) < Math.abs(originalZ)) this.field_3850 = 0.0;
        }

        // The box is replaced and method_3072 runs only if some axis still moves. A move that is
        // fully blocked changes nothing.
        if (pX != 0.0 || pY != 0.0 || pZ != 0.0) {
            this.method_3067(currentBox.method_989(pX, pY, pZ));
            this.method_3072();
        }
    }

    @Unique
    private double tritium$verticalCollision(class_238 box, double originalY) {
        if (originalY == 0.0) {
            return 0.0;
        }

        // Only the centre column is probed for upward moves. Downward moves also test two diagonal
        // corners.
        boolean movingDown = originalY < 0.0;
        double distance = Math.abs(originalY);
        double centerX = (box.field_1323 + box.field_1320) * 0.5;
        double centerZ = (box.field_1321 + box.field_1324) * 0.5;

        if (movingDown) {
            double checkY = box.field_1322 - distance;

            if (this.tritium$solidAt(centerX, checkY, centerZ)) {
                // Example: minY 64.2 and a move of -0.5 give checkY 63.7, and ceil gives 64, so
                // the result is -(64.2 - 64 - 0.001) = -0.199. The max(0, …) keeps a hit from ever
                // pushing the particle upward.
                return -Math.max(0.0, box.field_1322 - Math.ceil(checkY) - 0.001);
            }

            // The two corner probes sit 0.25 inside the box, or at its centre when it is narrower,
            // one near the (min X, min Z) corner and one near the (max X, max Z) corner. The other
            // two corners are not tested.
            double corner1X = Math.min(box.field_1323 + 0.25, centerX);
            double corner1Z = Math.min(box.field_1321 + 0.25, centerZ);
            double corner2X = Math.max(box.field_1320 - 0.25, centerX);
            double corner2Z = Math.max(box.field_1324 - 0.25, centerZ);

            boolean hit1 = this.tritium$solidAt(corner1X, checkY, corner1Z);
            boolean hit2 = this.tritium$solidAt(corner2X, checkY, corner2Z);

            if (hit1 || hit2) {
                // Taking the min with the full distance keeps the clipped move no longer than the
                // requested one, and the max(0, …) keeps it from turning upward.
                return -Math.min(distance, Math.max(0.0, box.field_1322 - Math.ceil(checkY) - 0.001));
            }
        } else {
            double checkY = box.field_1325 + distance;
            if (this.tritium$solidAt(centerX, checkY, centerZ)) {
                // Example: maxY 64.8 and a move of +0.5 give checkY 65.3, and floor gives 65, so
                // the move becomes 65 - 64.8 - 0.001 = 0.199.
                return Math.max(0.0, Math.floor(checkY) - box.field_1325 - 0.001);
            }
        }

        return originalY;
    }

    @Unique
    private double tritium$horizontalCollision(class_238 box, double originalMove, class_2350.class_2351 axis) {
        if (originalMove == 0.0) {
            return 0.0;
        }

        boolean positive = originalMove > 0.0;
        double distance = Math.abs(originalMove);

        if (axis == class_2350.class_2351.field_11048) {
            double checkX = positive ? box.field_1320 + distance : box.field_1323 - distance;
            // The probe height comes from minY plus half of field_3867, not from the box's maxY.
            double centerY = box.field_1322 + this.field_3867 * 0.5;
            double centerZ = (box.field_1321 + box.field_1324) * 0.5;

            // Stop at the near face of the hit block
            if (this.tritium$solidAt(checkX, centerY, centerZ)) {
                // Example: maxX 10.6 moving +0.7 gives checkX 11.3, so the move becomes 11 - 10.6
                // - 0.001 = 0.399. For a negative move the gap is measured from minX to
                // ceil(checkX), and its sign is restored on return. A gap below 0.001 gives 0.
                double collisionPoint = Math.max(0.0, positive ? Math.floor(checkX) - box.field_1320 - 0.001
                        : box.field_1323 - Math.ceil(checkX) - 0.001);
                return positive ? collisionPoint : -collisionPoint;
            }

            // When the centre probe misses, two more probes sit 0.15 inside the box's top and
            // bottom, so a block at head or foot height still blocks the move.
            double topY = box.field_1325 - 0.15;
            double bottomY = box.field_1322 + 0.15;

            boolean hitTop = this.tritium$solidAt(checkX, topY, centerZ);
            boolean hitBottom = this.tritium$solidAt(checkX, bottomY, centerZ);

            if (hitTop || hitBottom) {
                double collisionPoint = Math.max(0.0, positive ? Math.floor(checkX) - box.field_1320 - 0.001
                        : box.field_1323 - Math.ceil(checkX) - 0.001);
                return positive ? collisionPoint : -collisionPoint;
            }

            return originalMove;
        } else {
            // This mirrors the X branch with the Z bounds field_1321 and field_1324, probing at
            // the box's X centre.
            double checkZ = positive ? box.field_1324 + distance : box.field_1321 - distance;
            double centerY = box.field_1322 + this.field_3867 * 0.5;
            double centerX = (box.field_1323 + box.field_1320) * 0.5;

            if (this.tritium$solidAt(centerX, centerY, checkZ)) {
                double collisionPoint = Math.max(0.0, positive ? Math.floor(checkZ) - box.field_1324 - 0.001
                        : box.field_1321 - Math.ceil(checkZ) - 0.001);
                return positive ? collisionPoint : -collisionPoint;
            }

            double topY = box.field_1325 - 0.15;
            double bottomY = box.field_1322 + 0.15;

            boolean hitTop = this.tritium$solidAt(centerX, topY, checkZ);
            boolean hitBottom = this.tritium$solidAt(centerX, bottomY, checkZ);

            if (hitTop || hitBottom) {
                double collisionPoint = Math.max(0.0, positive ? Math.floor(checkZ) - box.field_1324 - 0.001
                        : box.field_1321 - Math.ceil(checkZ) - 0.001);
                return positive ? collisionPoint : -collisionPoint;
            }

            return originalMove;
        }
    }

    @Unique
    private boolean tritium$solidAt(double x, double y, double z) {
        int blockX = class_3532.method_15357(x); // 使用 floor
        int blockY = class_3532.method_15357(y);
        int blockZ = class_3532.method_15357(z);

        // Y cells outside the world's method_31607 to method_31600 range count as not solid. They
        // are never looked up or cached.
        if (blockY < this.field_3851.method_31607() || blockY >= this.field_3851.method_31600()) {
            return false;
        }

        // The slots are checked oldest first, and the first slot that matches answers the probe
        // without reading the world.
        if (tritium$cachedPos1.method_10263() == blockX &&
                tritium$cachedPos1.method_10264() == blockY &&
                tritium$cachedPos1.method_10260() == blockZ) {
            return tritium$cachedSolid1;
        }

        if (tritium$cachedPos2.method_10263() == blockX &&
                tritium$cachedPos2.method_10264() == blockY &&
                tritium$cachedPos2.method_10260() == blockZ) {
            return tritium$cachedSolid2;
        }

        if (tritium$cachedPos3.method_10263() == blockX &&
                tritium$cachedPos3.method_10264() == blockY &&
                tritium$cachedPos3.method_10260() == blockZ) {
            return tritium$cachedSolid3;
        }

        class_2338 pos = new class_2338(blockX, blockY, blockZ);
        class_2680 state = this.field_3851.method_8320(pos);

        // When method_26215 is true for the state, its shape is not fetched, and false is cached.
        if (state.method_26215()) {
            tritium$updateCache(blockX, blockY, blockZ, false);
            return false;
        }

        class_265 shape = state.method_26220(this.field_3851, pos);
        // Any shape on which method_1110 returns false counts as fully solid, whatever its actual
        // bounds.
        boolean solid = !shape.method_1110();
        tritium$updateCache(blockX, blockY, blockZ, solid);
        return solid;
    }

    @Unique
    private void tritium$updateCache(int x, int y, int z, boolean solid) {
        // Each miss shifts the slots down by one. The oldest entry in slot 1 is dropped and the
        // new result goes into slot 3.
        this.tritium$cachedPos1.method_10101(this.tritium$cachedPos2);
        this.tritium$cachedSolid1 = this.tritium$cachedSolid2;

        this.tritium$cachedPos2.method_10101(this.tritium$cachedPos3);
        this.tritium$cachedSolid2 = this.tritium$cachedSolid3;

        this.tritium$cachedPos3.method_10103(x, y, z);
        this.tritium$cachedSolid3 = solid;
    }
}
