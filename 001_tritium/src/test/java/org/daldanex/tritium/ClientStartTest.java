/*
 * Starts the client once and checks three things. The "tritium" settings are registered and
 * reachable through Mod Menu. The screen writes parsed values straight into the static option
 * fields, saves them on close and loads them back. Text that does not parse leaves a field
 * unchanged.
 */
package org.daldanex.tritium;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.terraformersmc.modmenu.ModMenu;

import me.zcraft.tconfig.client.TritiumConfigScreen;
import me.zcraft.tconfig.client.TritiumConfigScreenReg;
import me.zcraft.tconfig.config.TritiumConfig;

import net.fabricmc.loader.launch.Launch;
import net.minecraft.class_332;

import org.daldanex.tritium.client.TritiumClient;
import org.daldanex.tritium.config.TritiumConfigBase.Entities.EntityStacking;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Jobs 1 and 2: client start, and the settings screen that Mod Menu opens. */
class ClientStartTest {

    @BeforeAll
    static void startClient() {
        // Runs once for the whole class, so the static TritiumClient.instance and the registered
        // config are shared by all three tests.
        Launch.startClient();
    }

    @Test
    void clientStartFromFabricModJsonBindsSettingsAndRegistersScreen() {
        assertNotNull(TritiumClient.instance);
        assertNotNull(TritiumConfig.getConfig("tritium"));
        assertNotNull(TritiumConfigScreenReg.openConfigScreen("tritium"));
    }

    @Test
    void screenChangesAnOptionThatIsSavedAndLoadedBack() {
        TritiumConfigScreen screen = (TritiumConfigScreen) ModMenu.openConfigScreen("tritium", null);
        // The key is the nested class path under TritiumConfigBase plus the field name, and a true
        // result means the field already holds 3.5.
        assertTrue(screen.setValue("Entities.EntityStacking.range", "3.5"));
        assertEquals(3.5, EntityStacking.range);
        class_332 graphics = new class_332();
        screen.render(graphics, 0, 0, 0);
        assertTrue(graphics.drawn.stream().anyMatch(text -> text.text().equals("Entities.EntityStacking.range = 3.5")));

        screen.onClose();
        // Overwriting the field before load proves the 3.5 comes back from what onClose saved.
        EntityStacking.range = 1.0;
        TritiumConfig.getConfig("tritium").load();
        assertEquals(3.5, EntityStacking.range);
    }

    @Test
    void valuesThatDoNotParseAreRefused() {
        TritiumConfigScreen screen = (TritiumConfigScreen) ModMenu.openConfigScreen("tritium", null);
        EntityStacking.lagTicks = 20;
        // A word for an int option and "yes" for a boolean are both refused, and lagTicks keeps
        // the 20 set above.
        assertFalse(screen.setValue("Entities.EntityStacking.lagTicks", "fast"));
        assertFalse(screen.setValue("Entities.EntityStacking.enable", "yes"));
        assertEquals(20, EntityStacking.lagTicks);
    }
}
