package org.daldanex.tritium.util.octree;

/**
 * Hands on the one shared octree of placed jigsaw pieces, made on first use.
 */
public final class OctreeHolder {
    private static final BoxOctree TREE = new BoxOctree();

    private OctreeHolder() {
    }

    public static BoxOctree get() {
        return TREE;
    }
}
