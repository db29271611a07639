package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The alarm guide's steps, shared by the guide and its pages (one per process, from
 * [AppViewModelProvider]): a page that saved its alarm moves the guide on with a step other than
 * 0; going back sets 0, which moves nothing. A step is an event: each guide that asks for
 * [stepEvent] gets its own stream, so a step posted to an earlier guide is not replayed to it.
 */
class SharedViewModel : ViewModel() {
    private var step = MutableLiveData<Int>()

    fun stepEvent(): LiveData<Int> = MutableLiveData<Int>().also { step = it }

    fun navigate(step: Int) {
        this.step.value = step
    }

    fun stepBack() {
        step.value = 0
    }
}
