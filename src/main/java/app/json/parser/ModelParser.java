package app.json.parser;

import app.config.AdConfig;
import app.model.AdSettingsRegistry;
import com.zaltano.clean.StringDecoder;

import java.util.Map;

/**
 * Parses models from JSON text or from encrypted JSON text.
 */
public interface ModelParser {

    /** Set once the parser keys have been decoded. */
    boolean initialized = initialize();

    /**
     * Decodes each key used by the parser once, when the interface is loaded.
     *
     * @return always {@code true}
     */
    static boolean initialize() {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");

        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        return true;
    }

    /**
     * Parses a single model.
     *
     * @param json The JSON or encrypted value to be parsed.
     * @return The parsed model, a partly filled one if parsing failed midway, or {@code null}.
     */
    AdConfig parseItem(String json);

    /**
     * Parses a group of models.
     *
     * @param json The JSON or encrypted value to be parsed.
     * @return The parsed group, or {@code null} if parsing failed.
     */
    AdSettingsRegistry parseGroup(String json);

    /**
     * Parses a map of string maps.
     *
     * @param json The JSON or encrypted value to be parsed.
     * @return The parsed map, or null if the parsing failed.
     */
    Map<String, Map<String, String>> parseGroupMap(String json);
}
