// Stand-in for Forge's ForgeConfigSpec: boolean settings with comments, read from a TOML file that gets the defaults it lacks.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ForgeConfigSpec {
    private final List<BooleanValue> values;
    private final Map<List<String>, String> comments;

    private ForgeConfigSpec(List<BooleanValue> values, Map<List<String>, String> comments) { this.values = values; this.comments = comments; }

    public void load(Path file) {
        try (CommentedFileConfig config = CommentedFileConfig.builder(file, TomlFormat.instance()).sync().preserveInsertionOrder().build()) {
            if (Files.exists(file)) config.load();
            boolean changed = false;
            for (BooleanValue value : values) {
                if (config.get(value.path) instanceof Boolean set) value.value = set;
                else { config.set(value.path, value.value = value.defaultValue); changed = true; }
            }
            if (changed) { comments.forEach(config::setComment); config.save(); }
        }
    }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final List<BooleanValue> values = new ArrayList<>();
        private final Map<List<String>, String> comments = new LinkedHashMap<>();
        private String comment;

        public Builder comment(String comment) { this.comment = comment; return this; }
        public Builder push(String name) { path.add(name); takeComment(); return this; }
        public Builder pop() { path.remove(path.size() - 1); return this; }

        public BooleanValue define(String name, boolean defaultValue) {
            push(name);
            values.add(new BooleanValue(List.copyOf(path), defaultValue));
            pop();
            return values.get(values.size() - 1);
        }

        private void takeComment() {
            if (comment != null) comments.put(List.copyOf(path), comment);
            comment = null;
        }

        public ForgeConfigSpec build() { return new ForgeConfigSpec(values, comments); }
    }

    public static class BooleanValue {
        private final List<String> path;
        private final boolean defaultValue;
        private boolean value;

        private BooleanValue(List<String> path, boolean defaultValue) { this.path = path; this.defaultValue = value = defaultValue; }
        /**
         * Before load this stub returns the default, whereas Forge's config values throw when read
         * before their config has been loaded.
         */
        public boolean get() { return value; }
    }
}
