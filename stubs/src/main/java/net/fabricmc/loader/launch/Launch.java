/*
 * Stand-in for Fabric Loader's mod discovery and entrypoints (the host's part): reads every
 * fabric.mod.json on the class path, makes the entrypoints it names and runs the client ones.
 * This package is loaded by the parent, so the mods' own types are reached by reflection.
 */
package net.fabricmc.loader.launch;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Launch {
    static final List<JsonObject> MODS = readMods();
    private static final Map<String, List<Object>> ENTRYPOINTS = new HashMap<>();
    private static boolean clientStarted;

    private static List<JsonObject> readMods() {
        List<JsonObject> mods = new ArrayList<>();
        // The parent has the same class path: asked alone, it finds each file once.
        try {
            for (URL url : Collections.list(Launch.class.getClassLoader().getResources("fabric.mod.json"))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    mods.add(new JsonParser().parse(reader).getAsJsonObject());
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return mods;
    }

    /** The entrypoints of one kind that a mod names, made the first time they are asked for. */
    public static synchronized List<Object> entrypoints(String modId, String kind) {
        return ENTRYPOINTS.computeIfAbsent(modId + '/' + kind, key -> {
            List<Object> made = new ArrayList<>();
            for (JsonObject mod : MODS) {
                JsonObject named = mod.getAsJsonObject("entrypoints");
                if (!mod.get("id").getAsString().equals(modId) || named == null || !named.has(kind)) continue;
                for (JsonElement className : named.getAsJsonArray(kind)) {
                    try {
                        made.add(Class.forName(className.getAsString(), true, ClassLoader.getSystemClassLoader())
                                .getConstructor().newInstance());
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("entrypoint " + className, e);
                    }
                }
            }
            return made;
        });
    }

    /** Client start: runs onInitializeClient() of every mod's client entrypoints, once. */
    public static synchronized void startClient() {
        if (clientStarted) return;
        clientStarted = true;
        for (JsonObject mod : MODS) {
            String id = mod.get("id").getAsString();
            for (Object entrypoint : entrypoints(id, "client")) {
                System.out.println("[loader] " + id + ": " + entrypoint.getClass().getName() + ".onInitializeClient()");
                try {
                    entrypoint.getClass().getMethod("onInitializeClient").invoke(entrypoint);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
