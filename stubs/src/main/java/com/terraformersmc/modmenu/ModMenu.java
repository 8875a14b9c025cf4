// Stand-in for Mod Menu: opens a mod's config screen through the modmenu entrypoints that the loader keeps.
package com.terraformersmc.modmenu;

import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.loader.launch.Launch;
import net.minecraft.class_437;

public final class ModMenu {
    public static class_437 openConfigScreen(String modId, class_437 parent) {
        for (Object entrypoint : Launch.entrypoints(modId, "modmenu")) {
            class_437 screen = ((ModMenuApi) entrypoint).getModConfigScreenFactory().create(parent);
            if (screen != null) return screen;
        }
        return null;
    }
}
