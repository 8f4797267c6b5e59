// Stand-in for Minecraft 1.12.2's client (see README): the en_us lang files of the loaded mods,
// read from the classpath and formatted the way the game does.
package net.minecraft.client.resources;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Map;

public class I18n {

    private static final Map<String, String> ENTRIES = new HashMap<>();

    /** Reads assets/<domain>/lang/en_us.lang of each domain, replacing what was read before. */
    public static void load(Iterable<String> domains) {
        ENTRIES.clear();
        for (String domain : domains) {
            InputStream in = I18n.class.getResourceAsStream("/assets/" + domain + "/lang/en_us.lang");
            if (in == null) {
                continue;
            }
            try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(in, StandardCharsets.UTF_8))) {
                for (String line; (line = reader.readLine()) != null; ) {
                    int equals = line.indexOf('=');
                    if (!line.startsWith("#") && equals > 0) {
                        // As the game does, numeric conversions are read as %s.
                        ENTRIES.put(line.substring(0, equals), line.substring(equals + 1)
                                .replaceAll("%(\\d+\\$)?[\\d.]*[df]", "%$1s"));
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    /** format: the entry filled in with the arguments, or the key itself without an entry. */
    public static String func_135052_a(String key, Object... args) {
        String entry = ENTRIES.get(key);
        if (entry == null) {
            return key;
        }
        try {
            return String.format(entry, args);
        } catch (IllegalFormatException e) {
            return "Format error: " + entry;
        }
    }

    /** hasKey */
    public static boolean func_188566_a(String key) {
        return ENTRIES.containsKey(key);
    }
}
