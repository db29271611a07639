package app.auth_progress.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.auth_progress.fragment.AuthGuideFragment
import app.auth_progress.fragment.SplashProgressFragment
import app.module.databinding.ModuleAuthProgressActivityAuthSplashBinding

/**
 * The set-as-default-home flow: the welcome progress page on top, then the guide that asks to set
 * this app as the default home.
 */
class SplashActivity : BaseFullscreenActivity() {

    private lateinit var binding: ModuleAuthProgressActivityAuthSplashBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ModuleAuthProgressActivityAuthSplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(binding.flContainer1.id, SplashProgressFragment())
                .commit()
        }
    }

    fun replaceWithResultFragment() {
        supportFragmentManager.beginTransaction()
            .replace(binding.flContainer.id, AuthGuideFragment())
            .commitAllowingStateLoss()
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, SplashActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
