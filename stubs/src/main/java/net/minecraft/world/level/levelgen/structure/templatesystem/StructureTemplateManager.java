// Stand-in for the game's StructureTemplateManager: the templates by id.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.Map;

import net.minecraft.resources.ResourceLocation;

/**
 * Unknown ids give null; the game makes one.
 */
public class StructureTemplateManager {
    private final Map<ResourceLocation, StructureTemplate> templates;

    public StructureTemplateManager(Map<ResourceLocation, StructureTemplate> templates) {
        this.templates = templates;
    }

    public StructureTemplate m_230359_(ResourceLocation id) {
        return templates.get(id);
    }
}
