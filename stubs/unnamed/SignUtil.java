// Stand-in for the AttrSdk attribution SDK's request signer (no file of it is in the project): the salt
// is one of the SDK's hidden strings (not decoded), the sign the project's hash (HashUtils) of the payload.
package unnamed;

public final class SignUtil {
    private SignUtil() {}

    public static String getSalt() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static String sign(String payload) {
        return HashUtils.INSTANCE.hashString(payload);
    }
}
