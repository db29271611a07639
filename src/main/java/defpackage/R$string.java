/*
 * Holds one static integer resource identifier, in a mutable field.
 */
package defpackage;

public final class R$string {

    public static int stringId = 0x7f130019;

    public R$string() {
    }
}
