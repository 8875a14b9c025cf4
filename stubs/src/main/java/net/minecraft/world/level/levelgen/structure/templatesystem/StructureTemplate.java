// Stand-in for the game's StructureTemplate: a template's size, its turned bounds, and its block list.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.structure.BoundingBox;

public class StructureTemplate {
    private final BlockPos size;

    public StructureTemplate(BlockPos size) {
        this.size = size;
    }

    public record StructureBlockInfo(BlockPos f_74675_) {
    }

    /** The blocks to place, at their world positions; the stand-in game has no block processors. */
    public static List<StructureBlockInfo> processBlockInfos(ServerLevelAccessor level, BlockPos offset, BlockPos pos,
                                                             StructurePlaceSettings settings, List<StructureBlockInfo> blockInfos) {
        return blockInfos.stream().map(info -> new StructureBlockInfo(m_74563_(settings, info.f_74675_()).m_121955_(offset))).toList();
    }

    /** A template position turned by the settings' rotation about the template's origin. */
    public static BlockPos m_74563_(StructurePlaceSettings settings, BlockPos pos) {
        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();
        return switch (settings.getRotation()) {
            case NONE -> pos;
            case CLOCKWISE_90 -> new BlockPos(-z, y, x);
            case CLOCKWISE_180 -> new BlockPos(-x, y, -z);
            case COUNTERCLOCKWISE_90 -> new BlockPos(z, y, -x);
        };
    }

    public BoundingBox m_74633_(StructurePlaceSettings settings, BlockPos pos) {
        BlockPos a = m_74563_(settings, new BlockPos(0, 0, 0)).m_121955_(pos);
        BlockPos b = m_74563_(settings, new BlockPos(size.m_123341_() - 1, size.m_123342_() - 1, size.m_123343_() - 1)).m_121955_(pos);
        return new BoundingBox(Math.min(a.m_123341_(), b.m_123341_()), Math.min(a.m_123342_(), b.m_123342_()),
                Math.min(a.m_123343_(), b.m_123343_()), Math.max(a.m_123341_(), b.m_123341_()),
                Math.max(a.m_123342_(), b.m_123342_()), Math.max(a.m_123343_(), b.m_123343_()));
    }
}
