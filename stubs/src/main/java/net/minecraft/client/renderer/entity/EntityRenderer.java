// Stand-in for the game's EntityRenderer: instead of drawing, logs each entity and name tag it draws, and where.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3d;

/**
 * Any entity with a custom name gets a tag here, with no distance limit, unlike the game's checks.
 */
public class EntityRenderer<T extends Entity> {
    public final List<String> log = new ArrayList<>();

    public void render(T entity, float partialTicks, PoseStack poseStack, MultiBufferSource buffers, int light) {
        log.add("draw " + entity.m_5446_().getString());
        if (m_6512_(entity)) m_7649_(entity, entity.m_5446_(), poseStack, buffers, light);
    }

    protected boolean m_6512_(T entity) {
        return entity.getCustomName() != null;
    }

    protected void m_7649_(T entity, Component text, PoseStack poseStack, MultiBufferSource buffers, int light) {
        Vector3d at = poseStack.translation();
        log.add("tag " + text.getString() + " at " + at.x + "," + at.y + "," + at.z);
    }

    public Vec3 m_7860_(T entity, float partialTicks) {
        return new Vec3(0, 0, 0);
    }
}
