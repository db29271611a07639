/*
 * Holds one static integer resource identifier, in a mutable field.
 */
package defpackage;

public final class R$dimen {

    public static int dimenId = 0x7f0701a2;

    public R$dimen() {
    }
}
