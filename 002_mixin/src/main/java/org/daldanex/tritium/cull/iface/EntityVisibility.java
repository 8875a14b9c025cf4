package org.daldanex.tritium.cull.iface;

/**
 * Culling state of an entity, added to every entity by EntityMixin.
 */
public interface EntityVisibility {

    /** Whether the entity must be drawn even out of view: while it glows, its outline shows through walls. */
    boolean tritium$isForcedVisible();

    void tritium$setOutOfCamera(boolean outOfCamera);
}
