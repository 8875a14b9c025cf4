// Stand-in for the game's Shapes: makes a shape of a box.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.phys.AABB;

public final class Shapes {
    public static VoxelShape m_83064_(AABB box) {
        return new VoxelShape(box);
    }
}
