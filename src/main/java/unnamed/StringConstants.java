/*
 * Holds strings produced by StringDecoder at class load: eleven as separate constants and three
 * gathered into a list returned by getStringList. Each value is computed once during static
 * initialization, top to bottom. A decoder failure therefore surfaces as an initialization error
 * the first time the class is used.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class StringConstants {
    /**
     * INSTANCE is created before any string field is set, because static initializers run in
     * declaration order.
     */
    public static final StringConstants INSTANCE = new StringConstants();
    /**
     * This constant calls decode statically, while the others go through StringDecoder.decoder.
     */
    public static final String stringConstantB = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConstantC = StringDecoder.decoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConstantD = StringDecoder.decoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConstantE = StringDecoder.decoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConstantF = StringDecoder.decoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConstantG = StringDecoder.decoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConstantH = StringDecoder.decoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConstantJ = StringDecoder.decoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConstantK = StringDecoder.decoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConstantL = StringDecoder.decoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConstantM = StringDecoder.decoder.decode(new byte[]{}, new byte[]{});
    /**
     * Assigned only in the static block below, after all the field initializers above have run.
     */
    public static final List stringList;

    static {
        String[] strArr = new String[3];
        strArr[0] = StringDecoder.decoder.decode(new byte[]{}, new byte[]{});
        strArr[1] = StringDecoder.decoder.decode(new byte[]{}, new byte[]{});
        strArr[2] = StringDecoder.decoder.decode(new byte[]{}, new byte[]{});


        // listOf wraps the filled array as a fixed-size list backed by that array.
        stringList = CollectionsKt.listOf(strArr);
    }

    public final List getStringList() {
        return stringList;
    }
}
