/*
 * Stand-in for tconfig's config: bound to a holder class whose nested classes' public static fields
 * are its options ("Nested.Class.field"), loaded from and saved to config/<name>.properties in the
 * game folder (the working directory).
 */
package me.zcraft.tconfig.config;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

public class TritiumConfig {
    private static final Map<String, TritiumConfig> CONFIGS = new ConcurrentHashMap<>();
    private final Path file;
    private final Map<String, Field> options = new TreeMap<>();

    private TritiumConfig(String name, Class<?> holder) {
        this.file = Path.of("config", name + ".properties");
        collect("", holder);
    }

    /** Binds the options of the holder under the name, and loads their saved values. */
    public static TritiumConfig register(String name, Class<?> holder) {
        TritiumConfig config = new TritiumConfig(name, holder);
        config.load();
        CONFIGS.put(name, config);
        return config;
    }

    public static TritiumConfig getConfig(String name) {
        return CONFIGS.get(name);
    }

    private void collect(String prefix, Class<?> type) {
        for (Field field : type.getFields()) {
            if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                options.put(prefix + field.getName(), field);
            }
        }
        for (Class<?> nested : type.getClasses()) collect(prefix + nested.getSimpleName() + ".", nested);
    }

    /** Each option's key and current value, in key order. */
    public Map<String, String> values() {
        Map<String, String> values = new TreeMap<>();
        try {
            for (Map.Entry<String, Field> option : options.entrySet()) values.put(option.getKey(), String.valueOf(option.getValue().get(null)));
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    /** Sets an option from text; false, with the old value kept, when there is no such option or the text doesn't parse as its type. */
    public boolean set(String key, String text) {
        Field field = options.get(key);
        Object value = field == null ? null : parse(field.getType(), text.trim());
        if (value == null) return false;
        try {
            field.set(null, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return true;
    }

    private static Object parse(Class<?> type, String text) {
        try {
            if (type == boolean.class) return text.equals("true") ? Boolean.TRUE : text.equals("false") ? Boolean.FALSE : null;
            if (type == int.class) return Integer.valueOf(text);
            if (type == double.class) return Double.valueOf(text);
        } catch (NumberFormatException e) {
            return null;
        }
        return null;
    }

    public void load() {
        if (!Files.exists(file)) return;
        Properties saved = new Properties();
        try (Reader reader = Files.newBufferedReader(file)) {
            saved.load(reader);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        saved.forEach((key, value) -> set((String) key, (String) value));
    }

    public void save() {
        Properties saved = new Properties();
        saved.putAll(values());
        try {
            Files.createDirectories(file.getParent());
            try (Writer writer = Files.newBufferedWriter(file)) {
                saved.store(writer, null);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
