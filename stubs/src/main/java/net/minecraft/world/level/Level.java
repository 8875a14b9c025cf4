// Stand-in for the game's Level: the entities in it, found by class and box, and their tick.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;

public class Level {
    private final List<Entity> entities = new ArrayList<>();

    public void addFreshEntity(Entity entity) {
        entities.add(entity);
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
        return entities.stream().filter(entity -> !entity.isRemoved() && type.isInstance(entity)
                && entity.getBoundingBox().intersects(box)).map(type::cast).toList();
    }

    /** Ticks each entity still present; one discarded during the tick is not ticked and leaves the level. */
    public void tick() {
        for (Entity entity : List.copyOf(entities)) {
            if (!entity.isRemoved()) entity.tick();
        }
        entities.removeIf(Entity::isRemoved);
    }
}
