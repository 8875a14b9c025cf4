/*
 * Runs at the start of Slot.tryRemove and trims the slot's stack down to the configured maximum.
 * This happens only when entity stacking is enabled and the player's m_150110_().f_35937_ flag is
 * set.
 */
package org.daldanex.tritium.mixin.entity.stack.item;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import org.daldanex.tritium.config.TritiumConfigBase;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Clamps the slot's stack to the configured maximum stack size when a player
 * with instant build abilities removes items from it.
 */
@Mixin(Slot.class)
public class SlotMixin {

    @Inject(at = @At("HEAD"), method = "tryRemove")
    private void onTryRemove(int count, int decrement, Player playerEntity, CallbackInfoReturnable<ItemStack> callbackInfoReturnable) {
        if (!TritiumConfigBase.Entities.EntityStacking.enable) {
            return;
        }
        // The hook never cancels, so tryRemove still runs afterwards on the possibly reduced
        // stack.
        if(playerEntity.m_150110_().f_35937_) {
            int maxStackSize = TritiumConfigBase.Entities.EntityStacking.maxStackSize;
            // A maximum of zero or below turns clamping off rather than emptying the stack.
            if (maxStackSize <= 0) {
                return;
            }

            Slot slot = (Slot) (Object) this;
            ItemStack stackInSlot = slot.m_7993_();

            // Empty stacks and stacks at or under the limit are left alone. For example, a limit
            // of 64 cuts a stack of 100 to 64.
            if (!stackInSlot.m_41619_() && stackInSlot.m_41613_() > maxStackSize) {
                stackInSlot.m_41764_(maxStackSize);
            }
        }
    }
}
