/*
 * Stand-in for the game's main class. It plays no game: it starts the client as Fabric would (mixins
 * applied, client entrypoints run), opens the config screen of the mod named by the first argument
 * through Mod Menu, and prints what the screen shows.
 */
package net.minecraft.client.main;

import com.terraformersmc.modmenu.ModMenu;

import net.fabricmc.loader.launch.Launch;
import net.minecraft.class_332;
import net.minecraft.class_437;

public class Main {
    public static void main(String[] args) {
        Launch.startClient();
        class_437 screen = ModMenu.openConfigScreen(args[0], null);
        class_332 graphics = new class_332();
        screen.render(graphics, 0, 0, 0);
        System.out.println("Config screen of " + args[0] + ":");
        for (class_332.Text text : graphics.drawn) System.out.println("  " + text.text());
    }
}
