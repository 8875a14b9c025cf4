// Stand-in for the game's BlockState (class_2680): air or not, and a collision shape that is full or empty.
package net.minecraft;

public class class_2680 {
    private final boolean air;
    private final boolean solid;

    public class_2680(boolean air, boolean solid) {
        this.air = air;
        this.solid = solid;
    }

    public boolean method_26215() {
        return air;
    }

    public class_265 method_26220(class_638 level, class_2338 pos) {
        return new class_265(!solid);
    }
}
