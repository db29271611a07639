package unnamed;

/**
 * Base256 방식으로 인코딩
 */
public final class AsciiEncoder implements ModeEncoder {
    /**
     * 문자값에 (149 * state % 255 + 1)을 더해서 반환함 (255를 넘으면 256을 뺌)
     *
     * @param c     문자
     * @param state base256 state
     * @return 입력된 state에 따라 증가한 문자값 반환
     */
    public static char encodeChar(char c, int state) {
        int charVal = ((int) c) + (((149 * state) % 255) + 1);
        return charVal <= 255 ? (char) charVal : (char) (charVal - 256);
    }

    @Override
    public void encode(EncodingState context) {
        StringBuilder buffer = new StringBuilder();
        buffer.append('\u0000'); // 자리 표시자 생성
        while (context.hasMoreCharacters()) {
            buffer.append(context.getCurrentChar());
            context.pos++;

            int newMode = ModeSelector.lookAheadTest(context.getMessage(), context.pos, getSkipCount());
            if (newMode != getSkipCount()) {
                context.signalEncoderChange(0);
                break;
            }
        }

        int dataCount = buffer.length() - 1;
        int lengthFieldSize = 1;
        int currentSize = context.getCodewordCount() + dataCount + lengthFieldSize;
        context.updateSymbolInfo(currentSize);
        boolean b256ToEnd = (context.getSymbolInfo().getDataCapacity() - currentSize) > 0;

        if (context.hasMoreCharacters() || b256ToEnd) {
            if (dataCount <= 249) {
                buffer.setCharAt(0, (char) dataCount);
            } else if (dataCount <= 1555) {
                buffer.setCharAt(0, (char) ((dataCount / 250) + 249));
                buffer.insert(1, (char) (dataCount % 250));
            } else {
                throw new IllegalStateException("Message length not in valid ranges: " + dataCount);
            }
        }

        for (int i = 0, c = buffer.length(); i < c; i++) {
            context.writeCodeword(encodeChar(buffer.charAt(i), context.getCodewordCount() + 1));
        }
    }

    public int getSkipCount() {
        return 5;
    }

}
