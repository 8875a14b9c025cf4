// Stand-in for the game's EntityType: the size of the entities of one type.
package net.minecraft.world.entity;

import net.minecraft.world.entity.item.ItemEntity;

public record EntityType<T extends Entity>(float width, float height) {
    public static final EntityType<ItemEntity> ITEM = new EntityType<>(0.25F, 0.25F);
}
