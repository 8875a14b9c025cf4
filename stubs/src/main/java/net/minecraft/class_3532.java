// Stand-in for the game's Mth (class_3532): floor to an int.
package net.minecraft;

public final class class_3532 {
    public static int method_15357(double value) {
        return (int) Math.floor(value);
    }
}
