/*
 * A SizeSpec carrying one fixed integer size, set at construction.
 */
package unnamed;

public final class FixedSize extends SizeSpec {

    public final int size;

    public FixedSize(int size) {
        this.size = size;
    }

}
