// Stand-in for tconfig's config screen: shows each option with its value, lets the user change one, and saves on close.
package me.zcraft.tconfig.client;

import java.util.Map;

import me.zcraft.tconfig.config.TritiumConfig;

import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;

public class TritiumConfigScreen extends class_437 {
    private final TritiumConfig config;

    TritiumConfigScreen(TritiumConfig config) {
        this.config = config;
    }

    @Override
    public void render(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        int y = 10;
        for (Map.Entry<String, String> option : config.values().entrySet()) {
            graphics.drawString(class_310.method_1551().field_1772, option.getKey() + " = " + option.getValue(), 10, y, 0xFFFFFF);
            y += 12;
        }
    }

    /** The user types a value into an option's box; one that doesn't parse is refused. */
    public boolean setValue(String key, String text) {
        return config.set(key, text);
    }

    @Override
    public void onClose() {
        config.save();
    }
}
