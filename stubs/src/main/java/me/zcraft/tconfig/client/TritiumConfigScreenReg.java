// Stand-in for tconfig's screen registry: records which configs have a screen, so it can be opened by name.
package me.zcraft.tconfig.client;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import me.zcraft.tconfig.config.TritiumConfig;

import net.minecraft.class_437;

public final class TritiumConfigScreenReg {
    private static final Set<String> REGISTERED = ConcurrentHashMap.newKeySet();

    public static void registerConfigScreen(String name) {
        REGISTERED.add(name);
    }

    /** The screen of a registered config, or null. */
    public static class_437 openConfigScreen(String name) {
        return REGISTERED.contains(name) ? TritiumConfigScreenFactory.createConfigScreen(TritiumConfig.getConfig(name)) : null;
    }
}
