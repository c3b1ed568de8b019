/*
 * Stand-in for the comments server's per-spot settings: the spot config the library reads at init
 * ("mobile-sdk", "init", "conversation", "realtime", "shared", "ab_test_config"), the ads config,
 * the A/B tests and the stand-in's own timings, all from the plain data file stubs/server/config.json.
 */
package landaZo.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

/**
 * The data file holds a "spots" object: "default" applies to every spot id, and an entry under a
 * spot's own id is merged over it (objects merge key by key, anything else replaces).
 */
final class StandInConfig {

    /** System property naming a config file to use instead of the one beside the server. */
    static final String CONFIG_PROPERTY = "landazo.standin.config";
    static final String RESOURCE = "/landaZo/stubs/server/config.json";
    static final String SOURCE_FILE = "stubs/server/config.json";
    static final String DEFAULT_SPOT = "default";

    private final JsonObject root;

    StandInConfig(JsonObject root) {
        this.root = root;
    }

    /** Reads the file the system property names, else the copy on the classpath, else the source file. */
    static StandInConfig load() throws IOException {
        String path = System.getProperty(CONFIG_PROPERTY);
        if (path != null && !path.isEmpty()) {
            return fromFile(new File(path));
        }
        InputStream in = StandInConfig.class.getResourceAsStream(RESOURCE);
        if (in != null) {
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return new StandInConfig(JsonParser.parseReader(reader).getAsJsonObject());
            }
        }
        return fromFile(new File(SOURCE_FILE));
    }

    static StandInConfig fromFile(File file) throws IOException {
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        return new StandInConfig(JsonParser.parseString(text).getAsJsonObject());
    }

    /** The default entry with the spot's own entry merged over it; a fresh copy on every call. */
    JsonObject spot(String spotId) {
        JsonObject spots = root.getAsJsonObject("spots");
        JsonObject result = spots.has(DEFAULT_SPOT) ? spots.getAsJsonObject(DEFAULT_SPOT).deepCopy() : new JsonObject();
        if (spotId != null && spots.has(spotId) && !DEFAULT_SPOT.equals(spotId)) {
            merge(result, spots.getAsJsonObject(spotId));
        }
        return result;
    }

    /** The config body GET config/{spot_id} answers: the spot's "config" with init.id set to the spot. */
    JsonObject configFor(String spotId) {
        JsonObject spot = spot(spotId);
        JsonObject config = spot.has("config") ? spot.getAsJsonObject("config") : new JsonObject();
        if (config.has("init")) {
            config.getAsJsonObject("init").addProperty("id", spotId);
        }
        if (!config.has("ab_test_config")) {
            // The versions of the A/B tests the spot runs, as the config reports them.
            JsonArray tests = new JsonArray();
            for (JsonElement test : abTests(spotId)) {
                JsonObject version = new JsonObject();
                version.addProperty("short_name", test.getAsJsonObject().get("short_name").getAsString());
                version.addProperty("version", string(test.getAsJsonObject(), "version", "1"));
                tests.add(version);
            }
            JsonObject abTestConfig = new JsonObject();
            abTestConfig.add("tests", tests);
            config.add("ab_test_config", abTestConfig);
        }
        return config;
    }

    JsonObject ads(String spotId) {
        JsonObject spot = spot(spotId);
        return spot.has("ads") ? spot.getAsJsonObject("ads") : new JsonObject();
    }

    JsonObject moderation(String spotId) {
        JsonObject spot = spot(spotId);
        return spot.has("moderation") ? spot.getAsJsonObject("moderation") : new JsonObject();
    }

    JsonArray abTests(String spotId) {
        JsonObject spot = spot(spotId);
        return spot.has("ab_tests") ? spot.getAsJsonArray("ab_tests") : new JsonArray();
    }

    /** A value of the config's "init" section, e.g. "policy.force_register". */
    JsonElement init(String spotId, String key) {
        JsonObject config = spot(spotId).getAsJsonObject("config");
        if (config == null || !config.has("init")) {
            return null;
        }
        return config.getAsJsonObject("init").get(key);
    }

    boolean initFlag(String spotId, String key, boolean fallback) {
        JsonElement value = init(spotId, key);
        return value == null || value.isJsonNull() ? fallback : value.getAsBoolean();
    }

    /** A number from the "stand_in" section of the default entry. */
    long setting(String key, long fallback) {
        JsonObject spots = root.getAsJsonObject("spots");
        JsonObject standIn = root.has("stand_in") ? root.getAsJsonObject("stand_in") : null;
        if (standIn == null && spots.has(DEFAULT_SPOT)) {
            standIn = spots.getAsJsonObject(DEFAULT_SPOT).getAsJsonObject("stand_in");
        }
        if (standIn == null || !standIn.has(key)) {
            return fallback;
        }
        return standIn.get(key).getAsLong();
    }

    static String string(JsonObject object, String key, String fallback) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || value.isJsonNull() ? fallback : value.getAsString();
    }

    private static void merge(JsonObject target, JsonObject source) {
        for (Map.Entry<String, JsonElement> entry : source.entrySet()) {
            JsonElement existing = target.get(entry.getKey());
            if (existing != null && existing.isJsonObject() && entry.getValue().isJsonObject()) {
                merge(existing.getAsJsonObject(), entry.getValue().getAsJsonObject());
            } else {
                target.add(entry.getKey(), entry.getValue().deepCopy());
            }
        }
    }
}
