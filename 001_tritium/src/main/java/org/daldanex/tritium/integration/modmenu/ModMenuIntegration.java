package org.daldanex.tritium.integration.modmenu;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import me.zcraft.tconfig.client.TritiumConfigScreenFactory;
import me.zcraft.tconfig.config.TritiumConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class ModMenuIntegration implements ModMenuApi {

    private final TritiumConfig config = TritiumConfig.getConfig("tritium");

    /**
     * Creates the configuration screen with the provided tconfig
     * @param config The configuration to use in the new screen
     * @return The newly created configuration screen
     */
    public static class_437 createConfigScreen(TritiumConfig config) {
        return TritiumConfigScreenFactory.createConfigScreen(config);
    }

    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return (parentScreen) -> {
        	return createConfigScreen(config);
        };
    }
}
