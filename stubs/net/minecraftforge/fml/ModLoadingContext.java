// Stand-in for Forge's ModLoadingContext: the SERVER config is read from serverconfig/<file name> when the server starts.
package net.minecraftforge.fml;

import java.nio.file.Path;

import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlParser;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    private Runnable serverConfigLoader;

    public static ModLoadingContext get() {
        return INSTANCE;
    }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec, String fileName) {
        serverConfigLoader = () -> {
            spec.setConfig(new TomlParser().parse(Path.of("serverconfig", fileName), FileNotFoundAction.READ_NOTHING));
            FMLJavaModLoadingContext.get().getModEventBus().post(new ModConfigEvent());
        };
    }

    // Called by the host as the server starts
    public void loadServerConfig() {
        serverConfigLoader.run();
    }
}
