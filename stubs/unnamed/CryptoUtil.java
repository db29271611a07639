// Stand-in for the AttrSdk attribution SDK's crypto helper (no file of it is in the project): AES with
// the given key and IV through the project's CryptoUtils (which gives an empty text when the key does
// not fit), the IV as hex, and the V3 headers: the origin path, encrypted, for the request's host.
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class CryptoUtil {
    private CryptoUtil() {}

    public static String encrypt(String key, String iv, String text) {
        return CryptoUtils.INSTANCE.aesEncryptWith(key, iv, text);
    }

    public static String decrypt(String text) {
        return CryptoUtils.INSTANCE.aesDecrypt(text);
    }

    public static String getInitVector(String iv) {
        StringBuilder sb = new StringBuilder();
        for (byte b : iv.getBytes(StandardCharsets.UTF_8)) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    public static Map<String, String> buildHeaders(String domain, String originPath) {
        Map<String, String> headers = new HashMap<>();
        headers.put("host", domain);
        headers.put("path", CryptoUtils.INSTANCE.aesEncrypt(originPath));
        return headers;
    }
}
