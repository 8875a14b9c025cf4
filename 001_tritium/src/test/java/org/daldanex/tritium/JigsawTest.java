/*
 * Checks two jigsaw options. With filtering on, template blocks whose rotated and offset position
 * falls outside the placement box are dropped. A 5-block house placed through
 * SinglePoolElement.place is refused where it overlaps a house placed earlier, but allowed where
 * it only shares a face. Placements persist between calls, so each test works in its own area,
 * around 1000 or 2000, away from the others.
 */
package org.daldanex.tritium;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.datafixers.util.Either;

import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.pools.SinglePoolElement;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate.StructureBlockInfo;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

import org.daldanex.tritium.config.TritiumConfigBase.ServerPerformance.JigsawOptimizations;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Jobs 7 and 8: structure blocks outside the box are dropped, and overlapping jigsaw pieces refused. */
class JigsawTest {
    private static final ResourceLocation HOUSE = new ResourceLocation("tritium:house");
    /**
     * The manager knows exactly one template, the 5 by 5 by 5 house, under tritium:house.
     */
    private static final StructureTemplateManager TEMPLATES =
            new StructureTemplateManager(Map.of(HOUSE, new StructureTemplate(new BlockPos(5, 5, 5))));
    private final SinglePoolElement house = new SinglePoolElement(Either.left(HOUSE));

    @BeforeEach
    void optimizationsOn() {
        // All three switches are static; each test starts with them on and turns them off one at a
        // time.
        JigsawOptimizations.enableJigsawOptimizations = true;
        JigsawOptimizations.enableStructureBlockFiltering = true;
        JigsawOptimizations.enableOctreeCollisionDetection = true;
    }

    private static List<String> process(BoundingBox box) {
        // Three local blocks, placed at (10, 0, 10) and turned clockwise about (0, 0, 0).
        List<StructureBlockInfo> blocks = List.of(new StructureBlockInfo(new BlockPos(0, 0, 0)),
                new StructureBlockInfo(new BlockPos(0, 0, 3)), new StructureBlockInfo(new BlockPos(1, 0, 0)));
        StructurePlaceSettings settings = new StructurePlaceSettings().m_74379_(Rotation.CLOCKWISE_90).setBoundingBox(box);
        return StructureTemplate.processBlockInfos(null, new BlockPos(10, 0, 10), new BlockPos(0, 0, 0), settings, blocks)
                .stream().map(info -> info.f_74675_().m_123341_() + "," + info.f_74675_().m_123343_()).toList();
    }

    @Test
    void blocksPlacedOutsideTheBoxAreDropped() {
        // Turned clockwise, (0, 0, 3) lands at x 10 - 3 = 7, outside the box.
        BoundingBox box = new BoundingBox(8, 0, 8, 12, 5, 12);
        // (1, 0, 0) turns to (0, 0, 1) and lands at 10,11, inside the 8 to 12 box, so only 7,10 is
        // dropped.
        assertEquals(List.of("10,10", "10,11"), process(box));
        // With no box, or with filtering off, all three blocks come back in input order.
        assertEquals(List.of("10,10", "7,10", "10,11"), process(null));
        JigsawOptimizations.enableStructureBlockFiltering = false;
        assertEquals(List.of("10,10", "7,10", "10,11"), process(box));
    }

    private boolean place(int x, int z, Rotation rotation) {
        return house.place(TEMPLATES, null, null, null, null, new BlockPos(x, 100, z), rotation, null, null, false);
    }

    @Test
    void overlappingPlacementsAreRefusedUntilEveryRotationHasFailed() {
        // The first house at (1000, 100, 1000) has nothing around it, so it places.
        assertTrue(place(1000, 1000, Rotation.NONE));
        // At (1002, 1002) every rotation of the 5-block house overlaps the first.
        for (Rotation rotation : Rotation.values()) assertFalse(place(1002, 1002, rotation));
        // Once all four rotations have failed here, the placement is still refused with the octree
        // off. Only turning the optimisations off lets it through.
        JigsawOptimizations.enableOctreeCollisionDetection = false;
        assertFalse(place(1002, 1002, Rotation.NONE));

        JigsawOptimizations.enableJigsawOptimizations = false;
        assertTrue(place(1002, 1002, Rotation.NONE));
    }

    @Test
    void placementTouchingAnotherAtAFaceGoesThrough() {
        assertTrue(place(2000, 2000, Rotation.NONE));
        // The house at x 2004 only shares a face with the first and places. One block closer, at
        // 2003, the two overlap.
        assertTrue(place(2004, 2000, Rotation.NONE));
        assertFalse(place(2003, 2000, Rotation.NONE));
    }
}
