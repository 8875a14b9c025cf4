/*
 * At the end of each tick, when entity stacking is enabled, merges nearby matching item entities
 * into this one. This happens once every lagTicks ticks. It gathers the other item entities within
 * range whose stacks pass tritium$match. Only if at least maxEntityCount are found does it add
 * their counts into this stack and discard each one it absorbs.
 */
package org.daldanex.tritium.mixin.entity.stack;

import java.util.Arrays;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TraceableEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

import org.daldanex.tritium.config.TritiumConfigBase;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = ItemEntity.class)
public abstract class ItemEntityMixin extends Entity implements TraceableEntity {

    @Shadow
    public abstract ItemStack getItem();

    public ItemEntityMixin(EntityType<?> entityType, Level level) {
        super(entityType, level);
    }

    @Inject(method = "tick",
            at = @At("TAIL"))
    private void tick(CallbackInfo ci) {
        // A stack already over its max size is left alone.
        if (getItem().getCount() > getItem().getMaxStackSize()) return;
        if (!TritiumConfigBase.Entities.EntityStacking.enable)
            return;
        // Runs when tickCount - 1 is a multiple of lagTicks. With lagTicks 20, that means ticks 1,
        // 21, 41 and so on.
        if ((this.tickCount - 1) % TritiumConfigBase.Entities.EntityStacking.lagTicks != 0) return;
        ItemEntity self = (ItemEntity) (Object) this;
        // The box is a single point at this entity's position, grown by range on every axis.
        Set<ItemEntity> matchedEntities = level().getEntitiesOfClass(ItemEntity.class, new AABB(position(), position()).inflate(TritiumConfigBase.Entities.EntityStacking.range)).stream()
                .filter(entity -> entity != self && tritium$match(getItem(), entity.getItem()))
                .collect(Collectors.toSet());
        if (matchedEntities.size() >= TritiumConfigBase.Entities.EntityStacking.maxEntityCount) {
            // Set order is unspecified, so which entities are absorbed first varies.
            for (ItemEntity matchedEntity : matchedEntities) {
                int newCount = getItem().getCount() + matchedEntity.getItem().getCount();
                // Stops at the first entity that would overflow, even if a later one would fit.
                // For example, 60 + 10 exceeds 64 and ends the loop, though a later stack of 4
                // would fit.
                if (newCount > getItem().getMaxStackSize()) break;
                getItem().setCount(newCount);
                matchedEntity.discard();
            }
        }
    }

    @Unique
    public boolean tritium$match(ItemStack source, ItemStack target) {
        if (!ItemStack.isSameItemSameTags(source, target)) return false;
        // Besides the item-and-tag check, requires the two stacks' tag streams to yield equal
        // arrays in the same order.
        return Arrays.equals(source.getTags().toArray(), target.getTags().toArray());
    }
}
