// Stand-in for the game's PoseStack: a stack of translations.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Vector3d;

/**
 * Keeps only translations, unlike the game's PoseStack, which keeps pose and normal matrices.
 */
public class PoseStack {
    private final Deque<Vector3d> poses = new ArrayDeque<>();

    public PoseStack() {
        poses.push(new Vector3d());
    }

    public void m_85836_() {
        poses.push(new Vector3d(poses.peek()));
    }

    public void m_85837_(double x, double y, double z) {
        poses.peek().add(x, y, z);
    }

    public void m_85849_() {
        poses.pop();
    }

    public Vector3d translation() {
        return new Vector3d(poses.peek());
    }
}
