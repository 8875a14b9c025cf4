/*
 * Filters the block list that StructureTemplate.processBlockInfos works on, in two passes. The
 * first replaces the list argument on the way in, and the second replaces the return value on the
 * way out. On the way in each entry's position is transformed with the settings via m_74563_ and
 * offset by the destination position; the returned entries already hold world positions. An entry
 * is kept only if the settings' m_74409_ box passes its world position through m_71051_.
 * Both passes are gated by the same two config flags and leave the lists untouched when no box is
 * set.
 */
package org.daldanex.tritium.mixin.jigsaw;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

import org.daldanex.tritium.config.TritiumConfigBase;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Drops structure blocks that fall outside the placement bounding box.
 */
@Mixin(StructureTemplate.class)
public class StructureBlockEntityMixin {

    /**
     * index 4 picks the fifth parameter of the static method, the block list after level, destPos,
     * referencePos and settings. The handler's return value replaces that argument before the
     * original body runs.
     */
    @ModifyVariable(
            method = "processBlockInfos",
            at = @At("HEAD"),
            argsOnly = true,
            index = 4
    )
    private static List<StructureTemplate.StructureBlockInfo> tritium$filterBlocksOutsideBox(
            List<StructureTemplate.StructureBlockInfo> blockInfos,
            ServerLevelAccessor level,
            BlockPos destPos,
            BlockPos referencePos,
            StructurePlaceSettings settings
    ) {
        if (!TritiumConfigBase.ServerPerformance.JigsawOptimizations.enableJigsawOptimizations ||
            !TritiumConfigBase.ServerPerformance.JigsawOptimizations.enableStructureBlockFiltering) {
            return blockInfos;
        }
        BoundingBox bb = settings.m_74409_();
        // A null box means no filtering, and an empty list is returned as is rather than copied.
        if (bb == null || blockInfos.isEmpty()) return blockInfos;

        // The survivors go into a new list in their original order, so the incoming list itself is
        // not changed here.
        List<StructureTemplate.StructureBlockInfo> filtered = new ArrayList<>(blockInfos.size());
        for (StructureTemplate.StructureBlockInfo info : blockInfos) {
            BlockPos worldPos = StructureTemplate.m_74563_(settings, info.f_74675_()).m_121955_(destPos);
            if (bb.m_71051_(worldPos)) {
                filtered.add(info);
            }
        }
        return filtered;
    }


    @Inject(
            method = "processBlockInfos",
            at = @At("RETURN"),
            cancellable = true
    )
    private static void tritium$filterAgain(
            ServerLevelAccessor level,
            BlockPos startPos,
            BlockPos pos,
            StructurePlaceSettings settings,
            List<StructureTemplate.StructureBlockInfo> blockInfos,
            CallbackInfoReturnable<List<StructureTemplate.StructureBlockInfo>> cir
    ) {
        if (!TritiumConfigBase.ServerPerformance.JigsawOptimizations.enableJigsawOptimizations ||
            !TritiumConfigBase.ServerPerformance.JigsawOptimizations.enableStructureBlockFiltering) {
            return;
        }
        // This pass checks whatever list the original method returned, which need not be the list
        // filtered on entry. A null result is passed through.
        List<StructureTemplate.StructureBlockInfo> base = cir.getReturnValue();
        if (base == null) return;

        BoundingBox bb = settings.m_74409_();
        if (bb == null) return;

        List<StructureTemplate.StructureBlockInfo> filtered = new ArrayList<>(base.size());
        for (StructureTemplate.StructureBlockInfo info : base) {
            if (bb.m_71051_(info.f_74675_())) {
                filtered.add(info);
            }
        }
        // The returned list is swapped for the filtered copy rather than edited in place.
        cir.setReturnValue(filtered);
    }

}
