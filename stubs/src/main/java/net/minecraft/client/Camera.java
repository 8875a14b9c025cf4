// Stand-in for the game's Camera: where it is; it looks south, towards +Z.
package net.minecraft.client;

import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

public class Camera {
    private Vec3 position = new Vec3(0, 0, 0);
    private final Vector3f forwards = new Vector3f(0, 0, 1);

    public Vec3 getPosition() {
        return position;
    }

    public Vector3f getLookVector() {
        return forwards;
    }

    public void setPosition(Vec3 position) {
        this.position = position;
    }
}
