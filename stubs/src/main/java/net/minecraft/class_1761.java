// Stand-in for the game's CreativeModeTab (class_1761): the items it shows.
package net.minecraft;

import java.util.Collection;

public class class_1761 {
    private final Collection<class_1799> displayItems;

    public class_1761(Collection<class_1799> displayItems) {
        this.displayItems = displayItems;
    }

    public Collection<class_1799> getDisplayItems() {
        return displayItems;
    }
}
