/*
 * A primitive encoded value wrapping a byte array. Equality and hash come from the bytes. encode
 * writes tag 23, a length field and then each byte, and encodedLength predicts the size of that
 * output.
 */
package unnamed;

import java.io.IOException;

public class OctetStringPrimitive extends EncodedPrimitive {
    public byte[] data;

    public OctetStringPrimitive(byte[] data) {
        this.data = data;
    }

    @Override
    public boolean isConstructed() {
        return false;
    }

    @Override
    public boolean contentEquals(EncodedPrimitive o) {
        // Any other EncodedPrimitive type is unequal, even with identical bytes.
        if (!(o instanceof OctetStringPrimitive)) {
            return false;
        }
        OctetStringPrimitive other = (OctetStringPrimitive) o;
        return ArrayUtil.areEqual(this.data, other.data);
    }

    @Override
    public int hashCode() {
        return ArrayUtil.hashCode(this.data);
    }

    @Override
    public void encode(EncodingOutput out) throws IOException {
        out.write(23);
        int size = data.length;
        out.writeLength(size);
        for (int i = 0; i != size; i++) {
            out.write(data[i]);
        }
    }

    @Override
    public int encodedLength() {
        int length = data.length;
        // The size is one tag byte plus the length field plus the content. If DerLength.sizeOf(20)
        // is 1, a 20-byte array encodes to 1 + 1 + 20 = 22 bytes.
        return 1 + DerLength.sizeOf(length) + length;
    }

    @Override
    public String toString() {
        return ByteStrings.toText(this.data);
    }
}
