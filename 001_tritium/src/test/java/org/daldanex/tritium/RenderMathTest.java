/*
 * Checks three pieces of render math. A VertexConsumer's matrix call m_252986_ must pass the
 * transformed point on to m_5483_. Direction.m_122372_ must pick the expected direction, including
 * on ties and the zero vector. A particle's method_3069 move must stop just short of a stone block
 * below or beside it. It must move the full distance through air, without physics, or over a block
 * stored at the build limit.
 */
package org.daldanex.tritium;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.core.Direction;

import org.joml.Matrix4f;
import org.junit.jupiter.api.Test;

/** Jobs 9, 10 and 11: vertex transform, nearest direction and particle collision. */
class RenderMathTest {
    private static final class_2680 STONE = new class_2680(false, true);

    private static final class Recorder implements VertexConsumer {
        /**
         * Holds only the last point passed to m_5483_, so each assert sees the newest vertex.
         */
        double[] vertex;

        @Override
        public VertexConsumer m_5483_(double x, double y, double z) {
            vertex = new double[] {x, y, z};
            return this;
        }
    }

    @Test
    void vertexIsTransformedByTheMatrix() {
        Recorder recorder = new Recorder();
        // Translating by (5, 0, -1) moves (1, 2, 3) to (6, 2, 2).
        recorder.m_252986_(new Matrix4f().translation(5, 0, -1), 1, 2, 3);
        assertArrayEquals(new double[] {6, 2, 2}, recorder.vertex, 1e-6);
        // A quarter turn about Y takes +X to -Z.
        recorder.m_252986_(new Matrix4f().rotationY((float) Math.PI / 2), 1, 0, 0);
        assertArrayEquals(new double[] {0, 0, -1}, recorder.vertex, 1e-6);
    }

    @Test
    void nearestDirectionOnEachBranch() {
        // The axis with the largest magnitude wins and its sign picks the side: 3 on x gives EAST,
        // and -0.5 on x gives WEST.
        assertEquals(Direction.EAST, Direction.m_122372_(3, 1, -1));
        assertEquals(Direction.WEST, Direction.m_122372_(-0.5F, 0.2F, 0.3F));
        assertEquals(Direction.UP, Direction.m_122372_(1, 2, 0));
        assertEquals(Direction.DOWN, Direction.m_122372_(0, -2, 1));
        assertEquals(Direction.SOUTH, Direction.m_122372_(1, 0, 2));
        assertEquals(Direction.NORTH, Direction.m_122372_(1, 0, -2));
        // On equal magnitudes, y wins over z here and z wins over x in the next case. The zero
        // vector gives NORTH.
        assertEquals(Direction.UP, Direction.m_122372_(0, 1, -1));
        assertEquals(Direction.SOUTH, Direction.m_122372_(-1, 0, 1));
        assertEquals(Direction.NORTH, Direction.m_122372_(0, 0, 0));
    }

    /** A 0.2-block particle; its state is x, y, z, x and z velocity, and 1 when on ground. */
    private static final class Particle extends class_703 {
        Particle(class_638 level, double x, double y, double z, boolean physics) {
            super(level, x, y, z);
            // Per state(), these two fields are the x and z velocities; a blocked axis shows up as
            // 0 there.
            field_3852 = 1;
            field_3850 = 1;
            // The physics argument is kept in field_3862; false lets the particle pass into
            // blocks.
            field_3862 = physics;
        }

        double[] state() {
            return new double[] {field_3874, field_3854, field_3871, field_3852, field_3850, field_3845 ? 1 : 0};
        }
    }

    private static class_638 levelWithStoneAt(int x, int y, int z) {
        class_638 level = new class_638(0, 128);
        level.setBlockAndUpdate(new class_2338(x, y, z), STONE);
        return level;
    }

    @Test
    void particleStopsJustShortOfABlockBelowOrBeside() {
        Particle falling = new Particle(levelWithStoneAt(5, 63, 5), 5.5, 64.2, 5.5, true);
        falling.method_3069(0, -0.5, 0);
        // The fall of 0.5 from 64.2 stops at 64.001, a thousandth above the stone's top at 64, and
        // the on-ground value becomes 1.
        assertArrayEquals(new double[] {5.5, 64.001, 5.5, 1, 1, 1}, falling.state(), 1e-6);

        Particle sideways = new Particle(levelWithStoneAt(7, 64, 5), 6.5, 64.2, 5.5, true);
        sideways.method_3069(0.7, 0, 0.2);
        // Moving +0.7 from x 6.5 would reach 7.2. The stone face at x 7, less the 0.2-wide
        // particle's half-width of 0.1 and a thousandth, stops it at 6.899. X velocity becomes 0,
        // while z moves the full 0.2 to 5.7.
        assertArrayEquals(new double[] {6.899, 64.2, 5.7, 0, 1, 0}, sideways.state(), 1e-6);
    }

    @Test
    void particleMovesTheWholeWayThroughAirOrWithoutPhysics() {
        Particle inAir = new Particle(levelWithStoneAt(20, 64, 20), 5.5, 64.2, 5.5, true);
        inAir.method_3069(0.3, 0.2, -0.4);
        assertArrayEquals(new double[] {5.8, 64.4, 5.1, 1, 1, 0}, inAir.state(), 1e-6);
        // At x 5.87 the particle spans 5.77 to 5.97, clear of the stone starting at x 6, so it
        // falls the full 0.5 to 63.7.
        Particle besideABlock = new Particle(levelWithStoneAt(6, 63, 5), 5.87, 64.2, 5.5, true);
        besideABlock.method_3069(0, -0.5, 0);
        assertArrayEquals(new double[] {5.87, 63.7, 5.5, 1, 1, 0}, besideABlock.state(), 1e-6);

        Particle noPhysics = new Particle(levelWithStoneAt(7, 64, 5), 6.5, 64.2, 5.5, false);
        noPhysics.method_3069(0.7, 0, 0);
        // Without physics, the particle moves into the stone's space, from 6.5 to 7.2.
        assertArrayEquals(new double[] {7.2, 64.2, 5.5, 1, 1, 0}, noPhysics.state(), 1e-6);

        // A block stored at the build height limit (0 to 128) is not looked at.
        Particle high = new Particle(levelWithStoneAt(5, 128, 5), 5.5, 129.2, 5.5, true);
        high.method_3069(0, -0.5, 0);
        assertArrayEquals(new double[] {5.5, 128.7, 5.5, 1, 1, 0}, high.state(), 1e-6);
    }
}
