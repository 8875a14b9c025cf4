package org.daldanex.tritium.util.octree;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * An octree of boxes. Each box is kept in the smallest cube that holds it whole, so a query only
 * visits the cubes that it overlaps. Boxes that only touch at a face don't overlap.
 */
public class BoxOctree {
    /** The root cube spans 2^26 blocks around the origin, past the world border. */
    private static final double ROOT_HALF_SIZE = 1 << 25;
    /** Cubes stop splitting at 64 blocks. */
    private static final int MAX_DEPTH = 20;

    private final Node root = new Node(new AABB(-ROOT_HALF_SIZE, -ROOT_HALF_SIZE, -ROOT_HALF_SIZE,
            ROOT_HALF_SIZE, ROOT_HALF_SIZE, ROOT_HALF_SIZE), 0);

    /** Stores the shape's box; the owner is not needed to answer intersects. */
    public synchronized void addShape(VoxelShape shape, Object owner) {
        root.add(shape.bounds());
    }

    public synchronized boolean intersects(AABB box) {
        return root.intersects(box);
    }

    private static final class Node {
        private final AABB cube;
        private final int depth;
        private final List<AABB> boxes = new ArrayList<>();
        private Node[] children;

        Node(AABB cube, int depth) {
            this.cube = cube;
            this.depth = depth;
        }

        void add(AABB box) {
            double half = (cube.maxX - cube.minX) / 2;
            int sideX = side(box.minX, box.maxX, cube.minX + half);
            int sideY = side(box.minY, box.maxY, cube.minY + half);
            int sideZ = side(box.minZ, box.maxZ, cube.minZ + half);
            if (depth == MAX_DEPTH || sideX < 0 || sideY < 0 || sideZ < 0) {
                boxes.add(box);
                return;
            }
            if (children == null) children = new Node[8];
            int index = sideX | sideY << 1 | sideZ << 2;
            if (children[index] == null) {
                double x = cube.minX + sideX * half;
                double y = cube.minY + sideY * half;
                double z = cube.minZ + sideZ * half;
                children[index] = new Node(new AABB(x, y, z, x + half, y + half, z + half), depth + 1);
            }
            children[index].add(box);
        }

        /** 0 when the span lies in the lower half, 1 in the upper half, -1 when it crosses the middle. */
        private static int side(double min, double max, double middle) {
            return max <= middle ? 0 : min >= middle ? 1 : -1;
        }

        boolean intersects(AABB query) {
            for (AABB box : boxes) {
                if (box.intersects(query)) return true;
            }
            if (children != null) {
                for (Node child : children) {
                    if (child != null && child.cube.intersects(query) && child.intersects(query)) return true;
                }
            }
            return false;
        }
    }
}
