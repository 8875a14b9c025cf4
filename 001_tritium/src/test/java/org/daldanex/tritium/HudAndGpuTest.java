/*
 * Covers three fixes. The HUD's FPS text must report the frames of the last closed second.
 * AE2WTLib's creative tab must keep one set of items across repeated init calls, but only while
 * the leak fix is on. With GPU+ on, a cleaned RenderTarget's GL ids must stay live until the
 * render-call queue is replayed, which then frees them.
 */
package org.daldanex.tritium;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.mojang.blaze3d.pipeline.RenderTarget;
import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;

import de.mari_023.ae2wtlib.AE2WTLibCreativeTab;

import java.lang.ref.Cleaner;
import java.util.stream.IntStream;

import net.minecraft.class_1761;
import net.minecraft.class_2378;
import net.minecraft.class_329;
import net.minecraft.class_332;

import org.daldanex.tritium.config.TritiumConfigBase.Fixes.MemoryLeakFix;
import org.daldanex.tritium.config.TritiumConfigBase.Rendering.GpuPlus;
import org.junit.jupiter.api.Test;

/** Jobs 12, 13 and 14: FPS counter, AE2WTLib creative tab leak fix and GPU+ framebuffer release. */
class HudAndGpuTest {

    /**
     * Renders the HUD once and returns the last text it recorded, which the FPS test compares
     * against the counter's string and position.
     */
    private static class_332.Text drawHud() {
        class_332 graphics = new class_332();
        new class_329().render(graphics, 0);
        return graphics.drawn.get(graphics.drawn.size() - 1);
    }

    @Test
    void hudShowsTheFramesOfTheLastWholeSecond() throws InterruptedException {
        drawHud();
        Thread.sleep(1100);
        drawHud(); // closes the second that was open, and starts a new one
        for (int frame = 0; frame < 3; frame++) drawHud();
        // The final call's own frame also counts: the loop's three plus this one give 4 when the
        // second closes. "4 FPS" is 5 characters, 30 pixels wide, so it is drawn at x 395 and y
        // 230, which is 240 - 10.
        Thread.sleep(1100);
        // 427 x 240 window, 6 pixels a character
        assertEquals(new class_332.Text("4 FPS", 427 - 30 - 2, 230), drawHud());
    }

    @Test
    void creativeTabInitTwiceKeepsOneSetOfItemsWithTheFix() {
        class_2378<class_1761> tabs = new class_2378<>();
        // The same registry is passed to every init, so the ae2wtlib:main tab accumulates whatever
        // each call adds.
        MemoryLeakFix.AE2WTLibCreativeTabLeakFix = true;
        AE2WTLibCreativeTab.init(tabs);
        int oneSet = tabs.get("ae2wtlib:main").getDisplayItems().size();
        AE2WTLibCreativeTab.init(tabs);
        assertEquals(oneSet, tabs.get("ae2wtlib:main").getDisplayItems().size());

        MemoryLeakFix.AE2WTLibCreativeTabLeakFix = false;
        AE2WTLibCreativeTab.init(tabs);
        // Without the fix, the third call adds another full set, doubling the count.
        assertEquals(2 * oneSet, tabs.get("ae2wtlib:main").getDisplayItems().size());
    }

    private static long liveIds(RenderTarget target) {
        // Counts how many of the framebuffer, colour texture and depth texture ids GlStateManager
        // still reports live, from 3 down to 0.
        return IntStream.of(target.frameBufferId, target.getColorTextureId(), target.getDepthTextureId())
                .filter(GlStateManager::isLive).count();
    }

    @Test
    void cleanedRenderTargetIsFreedOnTheRenderThreadWithGpuPlus() {
        // Drains anything queued earlier, so the replay counts below cover only this test.
        RenderSystem.replayQueue();
        GpuPlus.gpuPlus = true;
        RenderTarget target = new RenderTarget();
        ((Cleaner.Cleanable) target).clean();
        // Cleaning only queues the release. Replaying runs that one call, which frees all three
        // ids.
        assertEquals(3, liveIds(target));
        assertEquals(1, RenderSystem.replayQueue());
        assertEquals(0, liveIds(target));

        RenderTarget destroyed = new RenderTarget();
        destroyed.destroyBuffers();
        ((Cleaner.Cleanable) destroyed).clean();
        // A target whose buffers were already destroyed queues nothing.
        assertEquals(0, RenderSystem.replayQueue());

        GpuPlus.gpuPlus = false;
        RenderTarget kept = new RenderTarget();
        ((Cleaner.Cleanable) kept).clean();
        // With GPU+ off, nothing is queued and all three ids stay live.
        assertEquals(0, RenderSystem.replayQueue());
        assertEquals(3, liveIds(kept));
    }
}
