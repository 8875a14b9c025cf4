// Stand-in for the game's Particle (class_703): position, velocity, box and physics flags; it moves without collision.
package net.minecraft;

/**
 * Moving shifts the box without collision, ignores the physics flag and never sets on-ground or
 * stopped, unlike the game's collision-checked move.
 */
public abstract class class_703 {
    protected final class_638 field_3851;
    protected double field_3874;
    protected double field_3854;
    protected double field_3871;
    /** X velocity. */
    protected double field_3852;
    /** Z velocity. */
    protected double field_3850;
    /** On ground. */
    protected boolean field_3845;
    /** Has physics. */
    protected boolean field_3862 = true;
    /** Stopped by a collision. */
    private boolean field_21507;
    /** Height. */
    protected float field_3867 = 0.2F;
    private final float bbWidth = 0.2F;
    private class_238 box;

    protected class_703(class_638 level, double x, double y, double z) {
        this.field_3851 = level;
        method_3063(x, y, z);
    }

    public class_238 method_3064() {
        return box;
    }

    public void method_3067(class_238 box) {
        this.box = box;
    }

    protected void method_3072() {
        field_3874 = (box.field_1323 + box.field_1320) / 2;
        field_3854 = box.field_1322;
        field_3871 = (box.field_1321 + box.field_1324) / 2;
    }

    public void method_3063(double x, double y, double z) {
        field_3874 = x;
        field_3854 = y;
        field_3871 = z;
        box = new class_238(x - bbWidth / 2, y, z - bbWidth / 2, x + bbWidth / 2, y + field_3867, z + bbWidth / 2);
    }

    public void method_3069(double x, double y, double z) {
        method_3063(field_3874 + x, field_3854 + y, field_3871 + z);
    }
}
