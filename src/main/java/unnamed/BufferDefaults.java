package unnamed;

public abstract class BufferDefaults {
    public static final BufferPool getDefaultPolicy() {
        return defaultPolicy;
    }

    public static final BufferPool defaultPolicy =
        new DefaultBufferPool(2048,4098);

}
