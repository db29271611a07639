package unnamed;

/** Utility class to support TS payload parsing. */
public abstract class TsUtil {

    /**
     * Returns the first index in {@code data} from {@code offset} up to {@code limit} holding the
     * sync byte (0x47), or the index at which the search stopped if there is none.
     *
     * @param data The data to search in.
     * @param offset The first index to search from, inclusive.
     * @param limit The limit for searching, exclusive.
     * @return The index of the first sync byte, or the index at which the search stopped.
     */
    public static int findSyncByte(byte[] data, int offset, int limit) {
        int packetStartOffset = offset;
        for (; packetStartOffset < limit; packetStartOffset++) {
            if (data[packetStartOffset] == 0x47) {
                return packetStartOffset;
            }
        }
        return packetStartOffset;
    }

    /**
     * Returns whether five consecutive positions, 188 bytes apart and at most four packets before or
     * after {@code startPosOffset}, all lie in the searched range and hold the sync byte (0x47).
     *
     * @param data The data to search in.
     * @param startOffset The first index that may be checked, inclusive.
     * @param limitOffset The maximum index exclusive that may be checked.
     * @param startPosOffset The known index of a sync byte around which the packets are checked.
     * @return Whether five consecutive 188-byte packets around {@code startPosOffset} start with a
     *     sync byte.
     */
    public static boolean isSyncAligned(
            byte[] data, int startOffset, int limitOffset, int startPosOffset) {
        int numSyncBytesFound = 0;
        // packet offset from startPosOffset, in packets of 188 bytes
        for (int packetOffset = -4; packetOffset <= 4; packetOffset++) {
            int nextSyncByteIndex = packetOffset * 188 + startPosOffset;
            if (nextSyncByteIndex >= startOffset
                    && nextSyncByteIndex < limitOffset
                    && data[nextSyncByteIndex] == 0x47) {
                numSyncBytesFound++;
                if (numSyncBytesFound == 5) {
                    return true;
                }
            } else {
                // reset found sync bytes
                numSyncBytesFound = 0;
            }
        }
        return false;
    }

    /** Returns the PCR value of the given packet, or -9223372036854775807L if it has none. */
    public static long readPcr(androidx.media3.common.util.ParsableByteArray tsPacketBuffer, int startOffset, int pcrPid) {
        tsPacketBuffer.setPosition(startOffset);
        if (tsPacketBuffer.bytesLeft() < 5) {
            return -9223372036854775807L;
        }
        int bits = tsPacketBuffer.readInt();
        boolean adaptationFieldExists = (bits & (1 << 5)) != 0;

        if ((8388608 & bits) != 0) { // transport error indicator
            return -9223372036854775807L;
        }

        int pid = (bits & 0x001FFF00) >> 8;
        if (pid != pcrPid) {
            return -9223372036854775807L;
        }
        if (!adaptationFieldExists
                || tsPacketBuffer.readUnsignedByte() < 7
                || tsPacketBuffer.bytesLeft() < 7) {
            return -9223372036854775807L;
        }
        int flags = tsPacketBuffer.readUnsignedByte();
        boolean pcrFlagSet = (flags & 0x10) == 0x10;
        if (!pcrFlagSet) {
            return -9223372036854775807L;
        }

        byte[] pcrBytes = new byte[6];
        tsPacketBuffer.readBytes(pcrBytes, 0, pcrBytes.length);
        return parsePcr(pcrBytes);
    }

    public static long parsePcr(byte[] pcrBytes) {
        return ((pcrBytes[0] & 0xFFL) << 25)
                | ((pcrBytes[1] & 0xFFL) << 17)
                | ((pcrBytes[2] & 0xFFL) << 9)
                | (pcrBytes[3] & 0xFFL) << 1
                | (pcrBytes[4] & 0x80L) >> 7;
    }

}
