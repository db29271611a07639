// Stand-in for the in-house ad SDK's query-string parser (no file of it is in the project): splits
// "a=1&b=2" into its pairs, each '+' first turned into the given text, then URL-decoded.
package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

public final class QueryParser {
    private QueryParser() {}

    public static Map<String, String> parse(String query, String convertPlusTo) {
        Map<String, String> result = new LinkedHashMap<>();
        if (query == null || query.isEmpty()) return result;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            result.put(decode(key, convertPlusTo), decode(value, convertPlusTo));
        }
        return result;
    }

    private static String decode(String text, String convertPlusTo) {
        try {
            return URLDecoder.decode(text.replace("+", convertPlusTo), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }
}
