/*
 * Holds a block of string constants produced by ByteStringDecoder.decode from pairs of byte
 * arrays, all computed once when the class initializes, in declaration order. Six getters do not
 * read those fields: each call reruns ByteStringDecoder.decode on fresh arrays and passes the
 * result through CachedStringDecoder.INSTANCE.decode. defaultTag instead takes that two-step
 * result once at class initialization, and getDefaultTag just returns the stored string. Five of
 * the getters are instance methods reached through the shared instance field or a new object,
 * while getText3 is static.
 */
package unnamed;

/**
 * The class declares no constructor, so Java supplies a public no-argument one; the static
 * instance field is one such object, but callers may also create their own, and all of them share
 * the static fields.
 */
public final class StringConstants2 {
    /**
     * Every static initializer here runs during class initialization, so if
     * ByteStringDecoder.decode throws for any field, initialization fails with
     * ExceptionInInitializerError and later uses of the class fail with NoClassDefFoundError
     * rather than leaving some fields set.
     */
    public static final String text01 = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * getText1 returns a fresh two-step decode, not text01: each call builds two new empty arrays,
     * decodes them with ByteStringDecoder and hands that string to CachedStringDecoder.INSTANCE,
     * so repeated calls repeat both steps.
     */
    public final String getText1() {
        return CachedStringDecoder.INSTANCE.decode(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * text02 and getText2 follow the same split as text01 and getText1: the field is the one-stage
     * result fixed at class load, the getter the two-stage result recomputed per call.
     */
    public static final String text02 = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public final String getText2() {
        return CachedStringDecoder.INSTANCE.decode(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static final String text03 = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Unlike the other getText methods, getText3 is static, so it can be called as
     * StringConstants2.getText3() without an object; it still recomputes both decode steps on
     * every call.
     */
    public static String getText3() {
        return CachedStringDecoder.INSTANCE.decode(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static final String text04 = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * getText4 needs an instance but reads no instance state, since the class has no instance
     * fields; the receiver only serves to reach the method.
     */
    public final String getText4() {
        return CachedStringDecoder.INSTANCE.decode(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * getText5 and getText6 repeat the getText1 pattern; changing the arrays in a getter does not
     * change the matching static field, which makes its own separate decode call.
     */
    public static final String text05 = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public final String getText5() {
        return CachedStringDecoder.INSTANCE.decode(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static final String text06 = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public final String getText6() {
        return CachedStringDecoder.INSTANCE.decode(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * From text07 on, the constants have no getter and are read directly as static fields; each is
     * still decoded separately at class load, so every added field adds one more decode call to
     * initialization.
     */
    public static final String text07 = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text08 = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text09 = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text10 = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text11 = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text12 = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text13 = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text14 = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text15 = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text16 = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text17 = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text18 = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text19 = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text20 = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text21 = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text22 = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text23 = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text24 = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text25 = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text26 = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text27 = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text28 = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text29 = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text30 = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text31 = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text32 = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text33 = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text34 = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text35 = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text36 = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text37 = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text38 = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text39 = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text40 = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text41 = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text42 = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text43 = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text44 = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text45 = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text46 = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text47 = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text48 = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text49 = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text50 = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text51 = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text52 = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text53 = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text54 = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text55 = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text56 = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text57 = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text58 = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text59 = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text60 = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text61 = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text62 = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text63 = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text64 = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text65 = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text66 = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text67 = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text68 = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text69 = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text70 = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text71 = ByteStringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * text72 through text87 continue the same one-stage pattern; being declared before instance,
     * they are already set when that object is constructed.
     */
    public static final String text72 = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text73 = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text74 = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text75 = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text76 = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text77 = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text78 = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text79 = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text80 = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text81 = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text82 = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text83 = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text84 = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text85 = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text86 = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String text87 = ByteStringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * instance is constructed partway through static initialization, because Java runs static
     * initializers in textual order; the implicit constructor reads no fields, and text88 and
     * defaultTag are assigned only after this line, so code moved into a constructor that read
     * them would see null.
     */
    public static final StringConstants2 instance = new StringConstants2();

    /**
     * text88 is the last one-stage constant and, being declared after instance, is assigned after
     * that object already exists.
     */
    public static final String text88 = ByteStringDecoder.decode(new byte[]{}, new byte[]{});

    // Decoded once and then passed through the cached decoder
    public static final String defaultTag = CachedStringDecoder.INSTANCE.decode(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));

    /**
     * getDefaultTag differs from the getText methods: it returns the string stored at class load
     * instead of redoing both decode steps, so every call returns the same String object.
     */
    public final String getDefaultTag() {
        return defaultTag;
    }
}
