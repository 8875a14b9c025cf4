// Stand-in for AE2WTLib's creative tab: each init adds the terminals to its static list and registers a tab showing that list.
package de.mari_023.ae2wtlib;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2378;

public class AE2WTLibCreativeTab {
    private static final List<class_1799> items = new ArrayList<>();

    public static void init(class_2378<class_1761> registry) {
        for (String terminal : List.of("ae2wtlib:crafting_terminal", "ae2wtlib:pattern_terminal", "ae2wtlib:universal_terminal")) {
            items.add(new class_1799(terminal));
        }
        registry.register("ae2wtlib:main", new class_1761(items));
    }
}
