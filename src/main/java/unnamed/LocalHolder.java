/*
 * Exposes one static Compose CompositionLocal whose default factory returns null, so a read
 * without a provider yields null.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class LocalHolder {

    public static final ProvidableCompositionLocal getLocalValue() {
        return localValue;
    }

    public static final ProvidableCompositionLocal localValue = CompositionLocalKt.staticCompositionLocalOf(() -> null);

}
