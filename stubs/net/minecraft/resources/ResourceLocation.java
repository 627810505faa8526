// Stand-in for Minecraft's ResourceLocation: a "namespace:path" id, "minecraft" when no namespace is given.
package net.minecraft.resources;

public record ResourceLocation(String id) {
    public ResourceLocation {
        id = id.contains(":") ? id : "minecraft:" + id;
    }
}
