package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class LocalHolder {

    public static final ProvidableCompositionLocal getLocalValue() {
        return localValue;
    }

    public static final ProvidableCompositionLocal localValue = LocalValueKt.localOrDefault$default(null, 1, null);

}
