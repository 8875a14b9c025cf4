/*
 * Runs at the start of SinglePoolElement.place to refuse placements already known to fail, or
 * whose rotated bounds overlap space recorded in a shared BoxOctree. Failures are remembered in
 * RotationFailMask, keyed by template hash, position and rotation. Once every rotation at a spot
 * has failed, placement is refused before the template is even fetched. Placements that pass are
 * added to the octree from OctreeHolder, so later calls against that tree treat the space as
 * taken. Setting false on the callback cancels vanilla placement, while a plain return lets it
 * run.
 */
package org.daldanex.tritium.mixin.jigsaw;

import com.mojang.datafixers.util.Either;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.pools.SinglePoolElement;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.daldanex.tritium.config.TritiumConfigBase;
import org.daldanex.tritium.util.octree.BoxOctree;
import org.daldanex.tritium.util.octree.OctreeHolder;
import org.daldanex.tritium.util.octree.RotationFailMask;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Adds some functions to skip some processing.
 */
@Mixin(SinglePoolElement.class)
public abstract class SinglePoolElementMixin {

    /**
     * Template source. Only the ResourceLocation side is used, so a template held on the right
     * side skips every check below.
     */
    @Shadow
    @Final
    protected Either<ResourceLocation, StructureTemplate> f_210411_;

    @Inject(method = "place", at = @At("HEAD"), cancellable = true, require = 1)
    private void tritium$skipIfGlobalRotationsFailed(
            StructureTemplateManager templateManager,
            WorldGenLevel level,
            StructureManager structureManager,
            ChunkGenerator chunkGenerator,
            BlockPos rotationOffset,
            BlockPos placementPos,
            Rotation rotation,
            BoundingBox boundingBox,
            RandomSource random,
            boolean placeJigsawBlock,
            CallbackInfoReturnable<Boolean> cir) {
        if (!TritiumConfigBase.ServerPerformance.JigsawOptimizations.enableJigsawOptimizations) {
            return;
        }
        ResourceLocation templateId = f_210411_.left().orElse(null);
        if (templateId == null) return;

        // The id's hash is the RotationFailMask key, and the rotation's ordinal selects which
        // rotation at the position is marked.
        int tKey = templateId.hashCode();
        int rotInt = rotation.ordinal();

        // Early skip if every rotation is already known to have failed at this position
        if (RotationFailMask.isFullyFailed(tKey, placementPos.m_123341_(), placementPos.m_123342_(), placementPos.m_123343_())) {
            cir.setReturnValue(false);
            return;
        }

        BoxOctree tree = OctreeHolder.get();
        // Without an octree from OctreeHolder, no collision test or recording happens and vanilla
        // placement runs unchanged.
        if (tree == null) return;

        // Bounds of the rotated template at this position
        StructureTemplate st = templateManager.m_230359_(templateId);
        // The bounds come from the template under this rotation at placementPos, and the AABB is
        // built from the six coordinates of localBounds.
        BoundingBox localBounds = st.m_74633_(new StructurePlaceSettings().m_74379_(rotation), placementPos);
        AABB quick = new AABB(localBounds.m_162395_(), localBounds.m_162396_(), localBounds.m_162398_(),
                localBounds.m_162399_(), localBounds.m_162400_(), localBounds.m_162401_());

        // Because a hit marks only rotInt, the caller may retry the other rotations here. Once all
        // are marked, the early RotationFailMask check above returns false first.
        if (TritiumConfigBase.ServerPerformance.JigsawOptimizations.enableOctreeCollisionDetection && tree.intersects(quick)) {
            // Only mark this rotation as failed so other rotations still get a chance
            RotationFailMask.markFailed(tKey, placementPos.m_123341_(), placementPos.m_123342_(), placementPos.m_123343_(), rotInt);
            cir.setReturnValue(false);
            return;
        }

        // Reached only when no overlap was found, so the shape is recorded, along with this
        // element, for later placements to collide with.
        if (TritiumConfigBase.ServerPerformance.JigsawOptimizations.enableOctreeCollisionDetection) {
            VoxelShape shape = Shapes.m_83064_(quick);
            if (!shape.m_83281_())
                tree.addShape(shape, this);
            // Register the bounding box used for placement
            tree.addShape(shape, this);
        }
    }
}
