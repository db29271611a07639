package unnamed

fun ColorToken.times(value: Float): AlphaColorToken = AlphaColorToken(this, value)

fun ColorToken.times(value: Double): SetLStarColorToken = SetLStarColorToken(this, value)

fun ColorToken.hook(transform: (CssVarBridge, Map<Int, ColorResult>) -> Any?): ProxyTokenProvider =
    ProxyTokenProvider(this, transform)
