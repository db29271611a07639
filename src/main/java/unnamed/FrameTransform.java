/*
 * An abstract transform from one DataItem to another. Its abstract builder collects a path, size
 * in bytes, MIME type and label before build.
 */
package unnamed;

public abstract class FrameTransform {
    public abstract DataItem transform(DataItem item);

    public abstract static class Builder {
        public abstract Builder setPath(String path);
        public abstract Builder setSizeBytes(long bytes);
        public abstract Builder setMimeType(String mimeType);
        public abstract Builder setLabel(String label);
        public abstract FrameTransform build();
    }
}
