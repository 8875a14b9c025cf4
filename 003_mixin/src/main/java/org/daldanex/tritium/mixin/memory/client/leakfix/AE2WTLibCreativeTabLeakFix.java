/*
 * Hooks the start of AE2WTLibCreativeTab's init so that, when the config flag is on, the tab's
 * static item list is emptied and each init call starts from an empty list.
 */
package org.daldanex.tritium.mixin.memory.client.leakfix;

import de.mari_023.ae2wtlib.AE2WTLibCreativeTab;

import java.util.List;

import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2378;

import org.daldanex.tritium.config.TritiumConfigBase;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = AE2WTLibCreativeTab.class, remap = false)
public class AE2WTLibCreativeTabLeakFix {
    /**
     * Shadows the target class's own static list, so clearing it here empties the list that class
     * uses.
     */
    @Shadow
    @Final
    private static List<class_1799> items;

    @Inject(method = "init", at = @At("HEAD"))
    private static void tritium$clearOnInit(class_2378<class_1761> registry, CallbackInfo ci) {
        // The flag is read on every init call, so a disabled fix leaves the list untouched.
        if (!TritiumConfigBase.Fixes.MemoryLeakFix.AE2WTLibCreativeTabLeakFix) return;
        // Clearing happens while holding the list's own monitor.
        synchronized (items) {
            items.clear();
        }
    }
}
