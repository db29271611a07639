package lifecycle.receivers.util

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

public class LifecycleBroadcastReceiver : BroadcastReceiver(), LifecycleEventObserver {

    private var callback: ((Context, Intent) -> Unit)? = null

    private var registered: Boolean? = null
    private val filter: IntentFilter = IntentFilter()

    public fun isRegistered(): Boolean {
        return registered != null
    }

    public fun attachToApplication(application: Application): LifecycleBroadcastReceiver {
        return register(application)
    }

    public fun register(context: Context): LifecycleBroadcastReceiver {
        if (!isRegistered()) {
            ContextCompat.registerReceiver(
                context,
                this,
                filter,
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
            registered = true
        }
        return this
    }

    public fun attachToFragment(fragment: Fragment): LifecycleBroadcastReceiver {
        fragment.lifecycle.addObserver(this)
        return register(fragment.requireContext())
    }

    public fun attachToActivity(activity: FragmentActivity): LifecycleBroadcastReceiver {
        activity.lifecycle.addObserver(this)
        return register(activity)
    }

    public fun unregister(context: Context) {
        callback = null
        if (registered != null) {
            try {
                context.unregisterReceiver(this)
            } catch (e: Exception) {
            }
            registered = null
        }
    }

    public fun setCallback(callback: (Context, Intent) -> Unit): LifecycleBroadcastReceiver {
        this.callback = callback
        return this
    }

    public fun configureFilter(
        configure: (IntentFilter) -> Unit
    ): LifecycleBroadcastReceiver {
        configure(filter)
        return this
    }

    override fun onReceive(context: Context, intent: Intent) {
        callback?.invoke(context, intent)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) = when (event) {
        Lifecycle.Event.ON_DESTROY -> when (source) {
            is Activity -> unregister(source)
            is Fragment -> unregister(source.requireContext())
            else -> Unit
        }

        else -> Unit
    }
}
