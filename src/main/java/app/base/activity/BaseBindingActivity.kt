/*
 * Gives subclass activities one onCreate setup: portrait lock except on API 26, a view binding
 * from inflateBinding() as the content view, hidden system bars through ImmersionBar, then a
 * hidden support action bar.
 */
package app.base.activity

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar

abstract class BaseBindingActivity<VB : ViewBinding> : AppCompatActivity() {
    /**
     * Lateinit, so reading it before onCreate has run throws UninitializedPropertyAccessException.
     */
    lateinit var binding: VB
    abstract fun inflateBinding(): VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lockPortrait()
        binding = inflateBinding()
        setContentView(binding!!.getRoot())
        initImmersionBar()
        hideActionBar()
    }




    private fun hideActionBar() {
        supportActionBar?.hide()
    }

    private fun lockPortrait() {
        try {
            // Only API 26 skips the lock, and any exception from setting the orientation is
            // swallowed so onCreate goes on.
            if (android.os.Build.VERSION.SDK_INT==android.os.Build.VERSION_CODES.O){
                // API 26: orientation is left unlocked
            }else{
                requestedOrientation=ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        } catch (e: Exception) {
        }
    }



    private fun initImmersionBar(){
        ImmersionBar
            .with(this)
            .hideBar(BarHide.FLAG_HIDE_BAR)
            .init()
    }
}
