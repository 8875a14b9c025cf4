package org.daldanex.tritium.client;

import me.zcraft.tconfig.config.TritiumConfig;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.daldanex.tritium.config.TritiumConfigBase;
import org.daldanex.tritium.cull.iface.EntityVisibility;
import org.joml.Vector3f;

/**
 * The mod's client: binds the "tritium" settings and decides which entities are out of camera.
 */
public class TritiumClient {
    public static TritiumClient instance;

    public TritiumClient() {
        instance = this;
        TritiumConfig.register("tritium", TritiumConfigBase.class);
    }

    /**
     * An entity is out of camera when every corner of its bounding box lies behind the main
     * camera. The answer is recorded on the entity and returned.
     */
    public boolean shouldSkipEntity(Entity entity) {
        Camera camera = Minecraft.getInstance().gameRenderer.getMainCamera();
        Vec3 eye = camera.getPosition();
        Vector3f look = camera.getLookVector();
        AABB box = entity.getBoundingBox();
        boolean outOfCamera = true;
        for (int corner = 0; corner < 8 && outOfCamera; corner++) {
            double x = ((corner & 1) == 0 ? box.minX : box.maxX) - eye.f_82479_;
            double y = ((corner & 2) == 0 ? box.minY : box.maxY) - eye.f_82480_;
            double z = ((corner & 4) == 0 ? box.minZ : box.maxZ) - eye.f_82481_;
            outOfCamera = x * look.x + y * look.y + z * look.z < 0;
        }
        ((EntityVisibility) entity).tritium$setOutOfCamera(outOfCamera);
        return outOfCamera;
    }
}
