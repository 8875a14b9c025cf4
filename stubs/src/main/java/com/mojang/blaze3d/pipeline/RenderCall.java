// Stand-in for the game's RenderCall: work for the render thread.
package com.mojang.blaze3d.pipeline;

public interface RenderCall {
    void execute();
}
