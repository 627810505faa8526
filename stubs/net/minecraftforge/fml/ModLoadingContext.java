// Stand-in for Forge's ModLoadingContext: a SERVER config is read from serverconfig/<file name> when it exists.
package net.minecraftforge.fml;

import java.nio.file.Path;

import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlParser;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();

    public static ModLoadingContext get() {
        return INSTANCE;
    }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec, String fileName) {
        spec.setConfig(new TomlParser().parse(Path.of("serverconfig", fileName), FileNotFoundAction.READ_NOTHING));
    }
}
