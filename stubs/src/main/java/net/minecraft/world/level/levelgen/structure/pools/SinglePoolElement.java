// Stand-in for the game's SinglePoolElement: a jigsaw piece made of one template; placing it succeeds.
package net.minecraft.world.level.levelgen.structure.pools;

import com.mojang.datafixers.util.Either;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

/**
 * Placing ignores every argument and sets no blocks, unlike the game, which fetches the template
 * and writes its blocks.
 */
public class SinglePoolElement {
    protected final Either<ResourceLocation, StructureTemplate> f_210411_;

    public SinglePoolElement(Either<ResourceLocation, StructureTemplate> template) {
        this.f_210411_ = template;
    }

    public boolean place(StructureTemplateManager templateManager, WorldGenLevel level, StructureManager structureManager,
                         ChunkGenerator generator, BlockPos offset, BlockPos pos, Rotation rotation, BoundingBox box,
                         RandomSource random, boolean keepJigsaws) {
        return true;
    }
}
