// Stand-in for Bigo Ads' AdError (sg.bigo.ads.api), which no registry here serves: an error code and message.
package sg.bigo.ads.api;

public class AdError {
    /** Bigo's code for "no ad to show". */
    public static final int ERROR_CODE_NO_FILL = 1001;

    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
