// Stand-in for Forge's ForgeConfigSpec: each value is read from the loaded TOML config, else its default.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import com.electronwill.nightconfig.core.Config;

public class ForgeConfigSpec {
    private Config config;

    public void setConfig(Config config) {
        this.config = config;
    }

    public interface ConfigValue<T> {
        T get();
    }

    public static class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();
        private final List<String> path = new ArrayList<>();

        public Builder comment(String comment) {
            return this;
        }

        public Builder push(String section) {
            path.add(section);
            return this;
        }

        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }

        // A list with an entry that fails the validator falls back to the default.
        public <T> ConfigValue<List<? extends T>> defineList(String name, List<? extends T> defaultValue, Predicate<Object> validator) {
            List<String> key = new ArrayList<>(path);
            key.add(name);
            return () -> {
                Object value = spec.config.get(key);
                return value instanceof List<?> list && list.stream().allMatch(validator) ? (List<? extends T>) list : defaultValue;
            };
        }

        public ForgeConfigSpec build() {
            return spec;
        }
    }
}
