package org.daldanex.tritium.config;

/**
 * The mod's settings. TritiumClient binds them to tconfig under the name "tritium": each public
 * static field of the nested classes is an option, saved and shown on the config screen.
 */
public class TritiumConfigBase {

    public static class Rendering {
        public static class GpuPlus {
            public static boolean gpuPlus = true;
        }

        public static class EntityCulling {
            public static boolean enableCulling = true;
            /** When off, the name tags of culled entities are still drawn. */
            public static boolean enableNameTagCulling = false;
        }
    }

    public static class Entities {
        public static class EntityStacking {
            public static boolean enable = true;
            /** Items merge on the ticks where (tickCount - 1) % lagTicks == 0. */
            public static int lagTicks = 20;
            public static double range = 2.0;
            public static int maxEntityCount = 1;
            /** The creative slot clamp; 0 or less turns it off. */
            public static int maxStackSize = 64;
        }
    }

    public static class ServerPerformance {
        public static class JigsawOptimizations {
            public static boolean enableJigsawOptimizations = true;
            public static boolean enableStructureBlockFiltering = true;
            public static boolean enableOctreeCollisionDetection = true;
        }
    }

    public static class Fixes {
        public static class MemoryLeakFix {
            public static boolean AE2WTLibCreativeTabLeakFix = true;
        }
    }
}
