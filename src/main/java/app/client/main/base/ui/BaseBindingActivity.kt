/*
 * An activity base that builds a view binding in onCreate, makes its root the content view, then
 * sets a white status bar with dark icons that fits system windows.
 */
package app.client.main.base.ui

import android.graphics.Color
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar

abstract class BaseBindingActivity<VB : ViewBinding> : BaseActivity() {
    lateinit var binding: VB // 使用 lateinit 初始化
        private set

    /**
     * 初始化 view binding; a subclass overrides this or inflateBinding.
     */
    open fun initBinding(): VB = inflateBinding()

    /**
     * The default throws, so a subclass overriding neither initBinding nor inflateBinding fails in
     * onCreate.
     */
    open fun inflateBinding(): VB = throw NotImplementedError("initBinding")


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = initBinding()
        setContentView(binding.root)
        ImmersionBar.with(this).fitsSystemWindows(true)
            .statusBarColorInt(Color.parseColor("#FFFFFF")).statusBarDarkFont(true).init()
    }

}
