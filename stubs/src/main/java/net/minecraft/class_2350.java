// Stand-in for the game's Direction (class_2350) with its Axis (class_2351), intermediary names.
package net.minecraft;

public class class_2350 {
    public enum class_2351 {
        field_11048, field_11051
    }
}
