/*
 * Replaces the default m_252986_ so a position is transformed by the affine part of a JOML
 * Matrix4f. The result is forwarded to m_5483_, and whatever that call returns is returned.
 */
package org.daldanex.tritium.mixin.client.renderer.vertex;

import com.mojang.blaze3d.vertex.VertexConsumer;

import org.joml.Matrix4f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

/**
 * Transforms vertex positions by reading the matrix components into locals
 * and multiplying them out directly.
 */
@Mixin(VertexConsumer.class)
public interface VertexConsumerMixin {
    /**
     * @reason Multiply the position by the matrix components directly
     */
    @Overwrite
    default VertexConsumer m_252986_(Matrix4f matrix, float x, float y, float z) {

        // Only twelve components are read. m03, m13, m23 and m33 are never used, so no w value or
        // divide enters the result.
        float m00 = matrix.m00();
        float m10 = matrix.m10();
        float m20 = matrix.m20();
        float m30 = matrix.m30();
        float m01 = matrix.m01();
        float m11 = matrix.m11();
        float m21 = matrix.m21();
        float m31 = matrix.m31();
        float m02 = matrix.m02();
        float m12 = matrix.m12();
        float m22 = matrix.m22();
        float m32 = matrix.m32();

        // JOML names put the column first, so m30, m31 and m32 add as the translation. For
        // example, an identity matrix with m30 = 5 maps (1, 2, 3) to (6, 2, 3).
        float xt = (m00 * x + m10 * y + m20 * z + m30);
        float yt = (m01 * x + m11 * y + m21 * z + m31);
        float zt = (m02 * x + m12 * y + m22 * z + m32);

        return ((VertexConsumer) this).m_5483_(xt, yt, zt);
    }

}
