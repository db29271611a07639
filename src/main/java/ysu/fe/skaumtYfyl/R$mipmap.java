/*
 * Exposes one public static int that other code reads by class name.
 */
package ysu.fe.skaumtYfyl;

public final class R$mipmap {
    /**
     * This field is not final, so any code can reassign it.
     */
    public static int a = 0x7f100000;
}
