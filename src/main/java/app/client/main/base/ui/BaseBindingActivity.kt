package app.client.main.base.ui

import android.graphics.Color
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import unnamed.SystemBarUtils

abstract class BaseBindingActivity<VB : ViewBinding> : BaseActivity() {
    private lateinit var binding: VB // 使用 lateinit 初始化

    /**
     * 返回 binding
     */
    fun getBinding(): VB {
        return binding
    }

    /**
     * 初始化 view binding
     */
    abstract fun initBinding(): VB


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // binding is set here, so getBinding() before onCreate throws
        // UninitializedPropertyAccessException.
        binding = initBinding()
        setContentView(binding.root)
        // Insets and the white status bar are applied only after the binding root becomes the
        // content view.
        SystemBarUtils.applySystemBarInsets(binding.root)
        SystemBarUtils.setStatusBarColor(this, Color.parseColor("#FFFFFF"), true)
    }

}
