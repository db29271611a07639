// Stand-in for the in-house ad SDK's Base64 codec (no file of it is in the project): Android's own
// Base64, one line of output without wrapping.
package unnamed;

import android.util.Base64;
import java.io.UnsupportedEncodingException;

public final class Base64Codec {
    private Base64Codec() {}

    public static byte[] decode(String text) {
        return Base64.decode(text == null ? "" : text, Base64.DEFAULT);
    }

    public static String decode(String text, String charsetName) throws UnsupportedEncodingException {
        return new String(decode(text), charsetName);
    }

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
