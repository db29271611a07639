package app.auth_progress.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.module.databinding.ModuleAuthProgressActivityDefaultHomeSettingsGuideBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.LaunchChecker

/**
 * The guide shown over the system's home settings, pointing at where to pick this app as the
 * default home. A tap closes it, and it closes itself once the app is the default home.
 */
class DefaultHomeSettingsGuideActivity : BaseFullscreenActivity() {

    private lateinit var binding: ModuleAuthProgressActivityDefaultHomeSettingsGuideBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ModuleAuthProgressActivityDefaultHomeSettingsGuideBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.clRoot.setOnClickListener { finish() }
    }

    override fun onResume() {
        super.onResume()
        if (LaunchChecker.isDefaultHome()) {
            finish()
        }
    }

    companion object {
        /** The home settings open first; the guide follows on top of them. */
        private const val GUIDE_DELAY = 500L

        private var job: Job? = null

        fun startIfNeeded(context: Context, fromRole: Boolean) {
            if (!LaunchChecker.isDefaultHome()) {
                guideJob(context, fromRole)
            }
        }

        // The flag (whether the request came through the home role) doesn't change the guide.
        fun guideJob(context: Context, fromRole: Boolean) {
            job?.cancel()
            job = MainScope().launch {
                delay(GUIDE_DELAY)
                context.startActivity(
                    Intent(context, DefaultHomeSettingsGuideActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
        }
    }
}
