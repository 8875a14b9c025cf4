/*
 * Renders entities through LevelRenderer.renderEntity with the camera at (10, 64, 10) looking
 * toward +Z, then reads what each entity's renderer logged. Entities wholly behind the camera must
 * be skipped and flagged out of camera. Glowing entities, and ones with f_19811_ set, must still
 * be drawn with the flag cleared. A skipped entity's name tag must be drawn only while name-tag
 * culling is off.
 */
package org.daldanex.tritium;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.fabricmc.loader.launch.Launch;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.phys.Vec3;

import org.daldanex.tritium.config.TritiumConfigBase.Rendering.EntityCulling;
import org.daldanex.tritium.cull.iface.EntityVisibility;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Jobs 3 and 4: entities behind the camera are skipped, and their name tags drawn unless culled too. */
class EntityCullingTest {
    private final EntityRenderDispatcher dispatcher = new EntityRenderDispatcher();
    private final LevelRenderer levelRenderer = new LevelRenderer(dispatcher);

    @BeforeAll
    static void startClient() {
        Launch.startClient();
        // The camera at (10, 64, 10) looks south, towards +Z.
        Minecraft.getInstance().gameRenderer.getMainCamera().setPosition(new Vec3(10, 64, 10));
    }

    @BeforeEach
    void cullingOn() {
        // Both switches are static and some tests turn them off, so each test starts with them on
        // again.
        EntityCulling.enableCulling = true;
        EntityCulling.enableNameTagCulling = true;
    }

    private Entity entityAt(double z, String name) {
        // With the look vector along +Z, each corner's dot product in
        // TritiumClient.shouldSkipEntity reduces to its z minus 10. So an entity at z 5 is wholly
        // behind the camera and one at z 15 wholly in front, for any box narrower than 10 blocks.
        Entity entity = new Entity(new EntityType<>(0.6F, 1.8F), null);
        entity.setPos(10, 64, z);
        // These fields get a z one block past the setPos z. At partial tick 0.5 the tag test below
        // expects the tag midway between the two, at z 5.5.
        entity.f_19790_ = 10;
        entity.f_19791_ = 64;
        entity.f_19792_ = z + 1;
        if (name != null) entity.setCustomName(Component.literal(name));
        return entity;
    }

    /** What the entity's renderer draws for it this frame. */
    private List<String> render(Entity entity) {
        // The returned list is the renderer's own log, cleared first so it holds only this frame's
        // calls.
        List<String> log = dispatcher.m_114382_(entity).log;
        log.clear();
        // The camera position is passed as the origin, so logged tag positions are
        // camera-relative.
        levelRenderer.renderEntity(entity, 10, 64, 10, 0.5F, new PoseStack(), new MultiBufferSource() { });
        return log;
    }

    private static boolean outOfCamera(Entity entity) throws ReflectiveOperationException {
        // The flag is a private @Unique field added by EntityMixin, so it can only be read by
        // reflection under its mixin name.
        var field = Entity.class.getDeclaredField("tritium$outOfCamera");
        field.setAccessible(true);
        return field.getBoolean(entity);
    }

    @Test
    void entityBehindCameraIsSkippedAndOneInFrontDrawn() throws ReflectiveOperationException {
        Entity behind = entityAt(5, null);
        Entity inFront = entityAt(15, null);
        assertEquals(List.of(), render(behind));
        assertEquals(true, outOfCamera(behind));
        assertEquals(List.of("draw entity"), render(inFront));
        assertEquals(false, outOfCamera(inFront));
    }

    @Test
    void glowingAndNoCullingEntitiesAreDrawnAndTheirFlagCleared() throws ReflectiveOperationException {
        Entity glowing = entityAt(5, null);
        glowing.setGlowingTag(true);
        Entity noCulling = entityAt(5, null);
        noCulling.f_19811_ = true;
        for (Entity entity : List.of(glowing, noCulling)) {
            ((EntityVisibility) entity).tritium$setOutOfCamera(true);
            assertEquals(List.of("draw entity"), render(entity));
            assertEquals(false, outOfCamera(entity));
        }
    }

    @Test
    void skippedNamedEntityKeepsItsTagUnlessTagsAreCulled() {
        Entity named = entityAt(5, "Bob");
        // Only the tag is logged, because culling itself stays on and the body is still skipped.
        EntityCulling.enableNameTagCulling = false;
        // Halfway from z 6 to 5, relative to the camera.
        assertEquals(List.of("tag Bob at 0.0,0.0,-4.5"), render(named));
        EntityCulling.enableNameTagCulling = true;
        assertEquals(List.of(), render(named));
    }

    @Test
    void withCullingOffNothingIsSkipped() {
        EntityCulling.enableCulling = false;
        // With culling off, even an entity behind the camera is drawn: body first, then its tag.
        assertEquals(List.of("draw Bob", "tag Bob at 0.0,0.0,-4.5"), render(entityAt(5, "Bob")));
    }
}
