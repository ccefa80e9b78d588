/*
 * All the helpers here go through the same Gson instance, so any setting added to its builder
 * applies to each of them.
 */
package ltd.deepblue.invoiceexamination.app.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One shared Gson for the app. Field names are kept as declared, so the PascalCase bean fields are
 * the JSON keys the server uses.
 */
public class GsonUtils {
    /**
     * Lenient parsing accepts JSON that strict mode rejects, such as unquoted names or
     * single-quoted strings.
     */
    private static final Gson gson = new GsonBuilder().setLenient().create();

    public static Gson getInstance() {
        return gson;
    }

    public static String GsonString(Object object) {
        return gson.toJson(object);
    }

    public static <T> T GsonToBean(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    /**
     * Parses a JSON array into a list of cls; a null or empty string gives an empty list.
     */
    public static <T> List<T> jsonToList(String json, Class<T> cls) {
        List<T> list = new ArrayList<>();
        if (json == null || json.isEmpty()) return list;
        // Text that is not a JSON array makes getAsJsonArray throw IllegalStateException.
        for (JsonElement element : JsonParser.parseString(json).getAsJsonArray()) {
            list.add(gson.fromJson(element, cls));
        }
        return list;
    }

    public static String mapToJson(Map<?, ?> map) {
        return gson.toJson(map);
    }
}
