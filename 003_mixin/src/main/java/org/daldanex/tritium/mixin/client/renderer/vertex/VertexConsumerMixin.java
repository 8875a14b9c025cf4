/*
 * Replaces method_22918 so that (x, y, z) is transformed by the matrix and the result is passed to
 * method_22912.
 */
package org.daldanex.tritium.mixin.client.renderer.vertex;

import net.minecraft.class_4588;

import org.joml.Matrix4f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Mixin(class_4588.class)
public interface VertexConsumerMixin {
    @Overwrite
    default class_4588 method_22918(Matrix4f matrix, float x, float y, float z) {
        // 将四维齐次坐标矩阵应用于三维坐标
        float m00 = matrix.m00(), m10 = matrix.m10(), m20 = matrix.m20(), m30 = matrix.m30();
        float m01 = matrix.m01(), m11 = matrix.m11(), m21 = matrix.m21(), m31 = matrix.m31();
        float m02 = matrix.m02(), m12 = matrix.m12(), m22 = matrix.m22(), m32 = matrix.m32();

        // Each output is a row of the matrix applied to (x, y, z, 1), with m30, m31 and m32 as the
        // translation. The fourth row is never read, and there is no divide by w. Example: an
        // identity matrix with m30 = 2 maps (1, 0, 0) to (3, 0, 0).
        float xt = m00 * x + m10 * y + m20 * z + m30;
        float yt = m01 * x + m11 * y + m21 * z + m31;
        float zt = m02 * x + m12 * y + m22 * z + m32;

        return ((class_4588)this).method_22912(xt, yt, zt);
    }
}
