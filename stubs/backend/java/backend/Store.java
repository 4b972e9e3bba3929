package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The in-memory data: named tables of JSON rows, loaded from every *.json file of the seed folder
 * (system property backend.seed, else ./stubs/backend/seed); a table named in several files gets
 * the rows of each. New rows get ids from 1001 on (seed ids stay below that).
 */
public final class Store {

    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final AtomicLong ids = new AtomicLong(1000);

    static Store load() throws IOException {
        File[] files = new File(System.getProperty("backend.seed", "stubs/backend/seed")).listFiles();
        if (files == null) throw new IOException("no seed folder");
        Arrays.sort(files);
        Store s = new Store();
        for (File f : files) {
            if (!f.getName().endsWith(".json")) continue;
            try (Reader r = new InputStreamReader(new FileInputStream(f), StandardCharsets.UTF_8)) {
                for (Map.Entry<String, JsonElement> t : JsonParser.parseReader(r).getAsJsonObject().entrySet()) {
                    for (JsonElement row : t.getValue().getAsJsonArray()) s.rows(t.getKey()).add(row.getAsJsonObject());
                }
            }
        }
        return s;
    }

    /** The live rows of a table (created empty when new). */
    public List<JsonObject> rows(String table) {
        List<JsonObject> rows = tables.get(table);
        if (rows == null) tables.put(table, rows = new ArrayList<>());
        return rows;
    }

    /** The first row whose field equals value, or null. */
    public JsonObject find(String table, String field, String value) {
        for (JsonObject row : rows(table)) {
            if (value != null && value.equals(str(row, field))) return row;
        }
        return null;
    }

    public String newId() {
        return String.valueOf(ids.incrementAndGet());
    }

    /** A field as text; null when absent, JSON null, or not a plain value. */
    public static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
    }

    /** A field as an array (empty when absent). */
    public static JsonArray arr(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** Copies the given fields that are present and not null from one object to another. */
    public static JsonObject copy(JsonObject from, JsonObject to, String... fields) {
        for (String f : fields) {
            if (from.has(f) && !from.get(f).isJsonNull()) to.add(f, from.get(f));
        }
        return to;
    }
}
