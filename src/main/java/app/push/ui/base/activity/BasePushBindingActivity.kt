package app.push.ui.base.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import app.beans.push_infos.PushInfo2
import app.beans.push_infos.PushSettings
import com.gyf.immersionbar.ImmersionBar
import unnamed.PushExtrasWriter

/**
 * Base of the push pages: it inflates the binding (a page overrides inflateBinding or
 * createBinding) under a transparent status bar, reads the push the page shows from the intent
 * (again on a new intent), and reports the show time on the first resume.
 */
abstract class BasePushBindingActivity<VB : ViewBinding> : AppCompatActivity() {
    private var binding: VB? = null
    private var pushData: PushInfo2? = null
    private var showReported = false

    open fun inflateBinding(): VB = createBinding()

    open fun createBinding(): VB = throw NotImplementedError("inflateBinding")

    fun getBinding(): VB = binding!!

    fun requireBinding(): VB = binding!!

    fun viewBinding(): VB = binding!!

    fun pushDataOrNull(): PushInfo2? = pushData

    fun getPushInfoOrNull(): PushInfo2? = pushData

    fun requirePushData(): PushInfo2 = pushData!!

    fun requirePushInfo(): PushInfo2 = pushData!!

    /** The tracking info of the push; throws when the push has none. */
    fun requirePushTimeInfo(): PushSettings = requirePushData().pushCommonInfo!!.pushTrackBean!!

    /** Whether the push is an unlock page (isUnlock); null without a push. */
    fun isFromUnlock(): Boolean? = pushData?.pushCommonInfo?.isUnlock

    fun isFullSourceUnclockIntent(): Boolean? = isFromUnlock()

    /** Whether the page was opened from the full-screen intent; null without a push. */
    fun isEnabledFullSourceFullIntent(): Boolean? = pushData?.pushCommonInfo?.isFromFullIntent

    open fun reportShowTime() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pushData = PushExtrasWriter.read(intent)
        val vb = inflateBinding()
        binding = vb
        setContentView(vb.root)
        ImmersionBar.with(this).transparentStatusBar().init()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            setIntent(intent)
            pushData = PushExtrasWriter.read(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        if (!showReported && pushData != null) {
            showReported = true
            reportShowTime()
        }
    }
}
