/*
 * Coordinates the UMP consent popup with cold-start ad loading for one Fragment.
 * registerLifecycleObserver subscribes to AppSettings config responses; each response calls
 * showUmpDialog. In mode 1, and only while the persisted "has shown" flag is false, showUmpDialog
 * shows UmpPopupDialog, whose dismissal marks the flag and runs launchAd (showDialogIfAllowed). In
 * mode 2, showUmpDialog runs launchAd directly. A show attempted after the state was saved is
 * retried on the next resume, and reaching DESTROYED calls release.
 */
package unnamed

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.auth_progress.ump.UmpPopupDialog

/**
 * UMP 弹窗管理器
 */

internal class UmpDialogController {
  private var isLoadedAd = false
    set(value) { field = value; loadedAd = value }
  private var umpDialog: UmpPopupDialog? = null


    companion object {
        /** The last controller's isLoadedAd, which AdLoadGuard reads. */
        @Volatile private var loadedAd = false
        fun isLoadedAd(): Boolean = loadedAd

        /** At the splash's start: a user who got through onboarding already is not asked again. */
        fun prepare() = markShownIfConsented()

        /** On each resume of the home page: the same check as at the splash's start. */
        fun resetState() = markShownIfConsented()

        val hasShowUmpKey = "key_has_show_ump"

        /** 获取用户当前是否看到了 ump */
        val hasShownUmp: Boolean
            get() =  PrefsStore.shared().getBoolean(hasShowUmpKey, false)

        /** 若满足条件则标记已展示过 UMP */
        fun markShownIfConsented() {
            // The flag is only set here, never cleared, and only after AuthPrefs reports that the
            // user was welcomed.
            if (AuthPrefs.isWelcomed && !hasShownUmp) {
                setShownUmp(true)
            }
        }

        fun setShownUmp(value: Boolean) {
            PrefsStore.shared().putBoolean(hasShowUmpKey, value)
        }
    }
  // 待执行的下一步回调
  private var goNextCallback: (() -> Unit)? = null
  private var pendingNext = false
  private var dialogCallbackDone = false
    private var abListener: ConfigListener? = null
    private var stateSavedPending = false
  /**
   * 根据服务端下发的 UMP 模式决定是否加载冷启动广告，每个实例最多加载一次。
   * isColdStart true 代表是冷启动
   */

  fun showDialogIfAllowed( isColdStart:Boolean = false) {
    // Each instance loads at most once, until release resets isLoadedAd.
    if (isLoadedAd) return

      // Mode 2 always loads, mode 1 loads only once the popup has been shown, and mode 3 loads
      // only on a cold start; any other mode loads nothing. For example, in mode 1 before
      // dismissal nothing loads, then the dismissal callback calls this method again and it loads.
      if (ConfigHolder.instance.getConfig().umpMode == 2) {
          AdManager.loadColdStartAd()
          isLoadedAd = true
    }
      else if (ConfigHolder.instance.getConfig().umpMode == 1 &&hasShownUmp) {
          AdManager.loadColdStartAd()
          isLoadedAd = true
    } else if (ConfigHolder.instance.getConfig().umpMode == 3 && isColdStart) {
          AdManager.loadColdStartAd()
          isLoadedAd = true
    }
    DebugLog3.logChunked("UMP弹窗") { sb ->
      sb.append("isLoadedAd=$isLoadedAd")
    }
  }
  /**
   * 显示 UMP 弹窗，弹窗回调后执行 launchAd；UMP 模式为 2 时直接执行 launchAd。
   *
   * @param TAG 用于显示弹窗的 Fragment
   */
  fun showUmpDialog(
    TAG: Fragment,
    launchAd: () -> Unit
  ) {
    //如果  TAG 不是可用状态（未附加/正在移除/已分离），则直接返回
    if (!TAG.isAdded || TAG.isRemoving || TAG.isDetached) {
      DebugLog3.logChunked("UMP弹窗") { sb ->
        appendShowFailedInvalidState( sb)
      }
      return
    }
    // 若 Fragment 已保存状态，则记下待补显示并直接返回
    if (TAG.isStateSaved) {
      // The lifecycle observer consumes this flag on the next RESUMED event and retries the show.
      stateSavedPending = true
      DebugLog3.logChunked("UMP弹窗") { sb ->
        appendShowFailedStateSaved( sb)
      }
      return
    }

  // Modes other than 1 and 2 do nothing here, and launchAd is not called.
  if (ConfigHolder.instance.getConfig().umpMode == 1 &&!hasShownUmp) {
          // 防止重复弹窗，同一时间只能显示一个
        if (umpDialog == null && !isDialogShowing()) {
              umpDialog = UmpPopupDialog().apply {
          
                  dismissCallback = {
                      onDialogShown(TAG,launchAd);
                  }
                  
              }
              try {
                  if (umpDialog != null) {
                      umpDialog!!.show(TAG.childFragmentManager,  null)
                  }
              } catch (ex: Exception) {
                Log.e("UMP弹窗", "show dialog error", ex)
            }
          }
  }
      else if (ConfigHolder.instance.getConfig().umpMode == 2) {
        launchAd()
  }

  }

    /** 注册生命周期，进行所需要的 ump 监听 */
  fun registerLifecycleObserver(fragment: Fragment , goNext: (() -> Unit)?) {
    goNextCallback = goNext
    abListener = object : ConfigListener {
      override fun onResponse() {
        DebugLog3.logChunked("UMP弹窗") {
          it.append("AB onResponse") }
          // The launchAd passed here calls showDialogIfAllowed(false), so mode 3 never loads an ad
          // through this path.
          showUmpDialog(fragment) {   showDialogIfAllowed( false) }
        }

      override fun onServerTimeUpdate(time: Long) {}
      }
    AppSettings.instance.addListener(abListener!!)

      fragment.lifecycle.addObserver(LifecycleEventObserver { _, event ->
      if (event.targetState == Lifecycle.State.DESTROYED) {
        release()
        } else if (event.targetState == Lifecycle.State.RESUMED && stateSavedPending) {
          stateSavedPending = false
          // This check avoids opening a second popup if one is already on screen when the deferred
          // show runs.
          if (!isDialogShowing()) {
            DebugLog3.logChunked("UMP弹窗") {
              it.append("check MissShowDialog") }
              showUmpDialog(fragment) {   showDialogIfAllowed( false) }
            }
          }
      })
  }

    /** UMP 弹窗当前是否在显示且尚未回调完成 */
    fun isDialogShowing(): Boolean {
        // The method returns false once the dismiss callback has run, even if the dialog object
        // still exists.
        return umpDialog?.isCreated() == true && !dialogCallbackDone
    }

    /** 释放引用并注销监听，置空状态 */
    fun release() {
        DebugLog3.logChunked("UMP弹窗") { sb ->
            appendRelease(sb)
        }
        isLoadedAd = false
        pendingNext = false
        dialogCallbackDone = false
        stateSavedPending = false
        goNextCallback = null
        abListener?.let { AppSettings.instance.removeListener(it) }
        abListener = null

        // 标记已展示过 UMP
        if(!hasShownUmp){
          // Releasing marks the popup as shown even if it never appeared, so afterwards mode 1
          // loads ads without asking.
          setShownUmp(true)
        }
        //仅销毁一次
        try {
            // dismissAllowingStateLoss avoids the exception a normal dismiss throws after the
            // state is saved; any other failure is ignored.
            umpDialog?.dismissAllowingStateLoss()
            umpDialog = null
        } catch (ex: Exception) {
    
        }
    }


  private fun appendShowFailedInvalidState( sb: StringBuilder) {
        sb.append("Fragment not in valid state: cannot show UMP dialog")
    }

    private fun appendShowFailedStateSaved( sb: StringBuilder) {
        sb.append("Fragment not in valid state: cannot show UMP dialog(isStateSaved)")
    }

    private fun appendGoNextCallback( sb: StringBuilder) {
        sb.append("goNextCallback")
    }

    private fun appendRelease( sb: StringBuilder) {
        sb.append("release")
    }

    /**
     * goNextCallback runs after dismissal only if this was set to true before the dialog's
     * callback fires.
     */
    fun setPendingNext(value: Boolean) { pendingNext = value }

    private fun onDialogShown(TAG: Fragment, launchAd: () -> Unit) {
        // Setting dialogCallbackDone first makes isDialogShowing report false from now on, which
        // lets later deferred shows proceed.
        dialogCallbackDone = true
        setShownUmp(true)
        // 在UMP弹框完成后进行ad
        launchAd()
        // 若有待执行的下一步，则执行一次
        if (pendingNext) {
            pendingNext = false
            goNextCallback?.invoke()
            DebugLog3.logChunked("UMP弹窗") { sb ->
                appendGoNextCallback(sb)
            }
        }
    }
}
