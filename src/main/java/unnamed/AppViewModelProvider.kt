/*
 * Keeps one process-wide ViewModelStore, so every getViewModel call returns the same
 * SharedViewModel, which is made on the first call with that Application's factory.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.blankj.utilcode.util.Utils

object AppViewModelProvider {

    private val store = ViewModelStore()

    fun getViewModel(application: Application = Utils.getApp()): SharedViewModel{
       return ViewModelProvider(store,ViewModelProvider.AndroidViewModelFactory.getInstance(application)).get(SharedViewModel::class.java)
    }
}
