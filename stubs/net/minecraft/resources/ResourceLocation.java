// Stand-in for the game's ResourceLocation: a namespace and a path, lower-case letters, digits and /_.- only.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
    public ResourceLocation {
        if (!namespace.matches("[a-z0-9_.-]+") || !path.matches("[a-z0-9/_.-]+")) throw new IllegalStateException("Location " + namespace + ":" + path + " has a character outside [a-z0-9/_.-]");
    }

    @Override
    public String toString() { return namespace + ":" + path; }
}
