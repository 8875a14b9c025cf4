/*
 * Stand-in for Fabric Loader's class loading (the host's part). Set as the system class loader, it
 * loads every class of the class path child-first and passes its bytes through Mixin's transformer.
 * Mixin, ASM, Guava, Gson, JUnit, opentest4j, surefire and this package come from the parent, as does
 * the JDK, which is not on the class path.
 */
package net.fabricmc.loader.launch;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Path;
import java.util.Arrays;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

public class GameClassLoader extends URLClassLoader {
    private static final String[] PARENT_FIRST = {"org.spongepowered.", "org.objectweb.asm.", "com.google.common.",
            "com.google.gson.", "org.junit.", "org.opentest4j.", "org.apache.maven.surefire.", "net.fabricmc.loader.launch."};

    static {
        registerAsParallelCapable();
    }

    private static boolean mixinStarted;

    public GameClassLoader(ClassLoader parent) {
        super(classPath(), parent);
    }

    private static URL[] classPath() {
        return Arrays.stream(System.getProperty("java.class.path").split(File.pathSeparator)).map(path -> {
            try {
                return Path.of(path).toUri().toURL();
            } catch (MalformedURLException e) {
                throw new IllegalStateException(e);
            }
        }).toArray(URL[]::new);
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            if (loaded != null) return loaded;
            URL url = Arrays.stream(PARENT_FIRST).anyMatch(name::startsWith) ? null : findResource(name.replace('.', '/') + ".class");
            if (url == null) return getParent().loadClass(name);
            try (InputStream in = url.openStream()) {
                startMixin();
                byte[] bytes = GameMixinService.transformer.transformClassBytes(name, name, in.readAllBytes());
                return defineClass(name, bytes, 0, bytes.length);
            } catch (IOException e) {
                throw new ClassNotFoundException(name, e);
            }
        }
    }

    /** On the first game class: boots Mixin with every mod's mixin configs, on the client side, up to the DEFAULT phase. */
    private static synchronized void startMixin() {
        if (mixinStarted) return;
        mixinStarted = true;
        MixinBootstrap.init();
        for (JsonObject mod : Launch.MODS) {
            if (!mod.has("mixins")) continue;
            for (JsonElement config : mod.getAsJsonArray("mixins")) Mixins.addConfiguration(config.getAsString());
        }
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        try {
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
