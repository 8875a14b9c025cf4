// Stand-in for the game's MultiBufferSource: only a parameter type here.
package net.minecraft.client.renderer;

public interface MultiBufferSource {
}
