package unnamed

import android.content.Context

/** A module of the SDK that wraps another SDK: its tag and that SDK's version, started and stopped with the app. */
abstract class SdkConfig {
    abstract fun getTag(): String
    abstract fun getSdkVersion(): String
    abstract fun start(ctx: Context)
    abstract fun stop(ctx: Context)
}
