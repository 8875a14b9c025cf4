// Stand-in for the game's VoxelShape: one box, empty when it has no volume.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.phys.AABB;

public class VoxelShape {
    private final AABB bounds;

    VoxelShape(AABB bounds) {
        this.bounds = bounds;
    }

    public boolean m_83281_() {
        return bounds.minX >= bounds.maxX || bounds.minY >= bounds.maxY || bounds.minZ >= bounds.maxZ;
    }

    public AABB bounds() {
        return bounds;
    }
}
