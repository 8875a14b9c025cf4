// Stand-in for the game's Entity: position, last position, box, ticks, name, glow and removal.
package net.minecraft.world.entity;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Nothing here updates the last-tick fields, which the game refreshes each tick; an unnamed entity
 * is called "entity", unlike the game, which uses its type's name.
 */
public class Entity {
    public int tickCount;
    /** Drawn even out of view. */
    public boolean f_19811_;
    /** Position at the last tick. */
    public double f_19790_;
    public double f_19791_;
    public double f_19792_;
    private final EntityType<?> type;
    private final Level level;
    private Vec3 position = new Vec3(0, 0, 0);
    private Component customName;
    private boolean glowing;
    private boolean removed;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public void tick() {
        tickCount++;
    }

    public Level level() {
        return level;
    }

    public Vec3 position() {
        return position;
    }

    public void setPos(double x, double y, double z) {
        position = new Vec3(x, y, z);
    }

    public double m_20185_() {
        return position.f_82479_;
    }

    public double m_20186_() {
        return position.f_82480_;
    }

    public double m_20189_() {
        return position.f_82481_;
    }

    public AABB getBoundingBox() {
        double halfWidth = type.width() / 2;
        return new AABB(m_20185_() - halfWidth, m_20186_(), m_20189_() - halfWidth,
                m_20185_() + halfWidth, m_20186_() + type.height(), m_20189_() + halfWidth);
    }

    public Component getCustomName() {
        return customName;
    }

    public void setCustomName(Component customName) {
        this.customName = customName;
    }

    public Component m_5446_() {
        return customName != null ? customName : Component.literal("entity");
    }

    public boolean isCurrentlyGlowing() {
        return glowing;
    }

    public void setGlowingTag(boolean glowing) {
        this.glowing = glowing;
    }

    public void discard() {
        removed = true;
    }

    public boolean isRemoved() {
        return removed;
    }
}
