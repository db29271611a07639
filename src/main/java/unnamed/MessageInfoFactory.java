/*
 * Answers whether a message class is supported and supplies its MessageLayout.
 */
package unnamed;

public interface MessageInfoFactory {
    boolean isSupported(Class<?> messageType);
    MessageLayout messageInfoFor(Class<?> messageType);
}
