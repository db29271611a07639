// Stand-in for the in-house SDK's URL parameter helper (no file of it is in the project): the headers of a
// V3 request for its host and path, the same as the AttrSdk's (CryptoUtil.buildHeaders).
package unnamed;

import java.util.Map;

public final class UrlParams {
    /** The channel that the app came from: the stand-in knows of none. */
    public static String cChannel = "";

    private UrlParams() {}

    public static Map<String, String> buildParams(String apiHost, String apiUrl) {
        return CryptoUtil.buildHeaders(apiHost, apiUrl);
    }
}
