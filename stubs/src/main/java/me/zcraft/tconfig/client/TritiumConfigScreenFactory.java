// Stand-in for tconfig's screen factory: the config screen of a config.
package me.zcraft.tconfig.client;

import me.zcraft.tconfig.config.TritiumConfig;

import net.minecraft.class_437;

public final class TritiumConfigScreenFactory {
    public static class_437 createConfigScreen(TritiumConfig config) {
        return new TritiumConfigScreen(config);
    }
}
