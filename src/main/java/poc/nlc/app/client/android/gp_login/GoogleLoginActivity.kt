/*
 * Signs the user in to or out of Google through the AndroidX Credential Manager, using one button
 * whose role follows AccountManager's login state. onCreate builds the credential request once,
 * sets the button's text and color, then wires the clicks. A click first checks the network, then
 * calls signIn or signOut based on that same login state. A Google ID token is turned into a
 * GoogleAccount, saved as JSON on the IO dispatcher, and posted on the "google_sign_in" event bus
 * channel. Sign-out clears the credential state, saves an empty string, and posts to
 * "google_sign_out". Both paths then close the activity.
 */
package poc.nlc.app.client.android.gp_login

import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.PasswordCredential
import androidx.credentials.PublicKeyCredential
import androidx.credentials.exceptions.ClearCredentialException
import androidx.credentials.exceptions.GetCredentialException
import androidx.lifecycle.lifecycleScope
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.client.main.base.ui.BaseBindingActivity
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding.FragmentGoogleLoginBinding
import unnamed.AccountManager
import unnamed.Analytics
import unnamed.AppDispatchers
import unnamed.DialogUtils
import unnamed.GoogleAccount
import unnamed.GoogleLoginHelper
import unnamed.GoogleLoginViewModel
import unnamed.JsonUtil2
import unnamed.Logger2
import unnamed.StringIds
import unnamed.setThrottledClickListener

class GoogleLoginActivity : BaseBindingActivity<FragmentGoogleLoginBinding>() {

    /**
     * Set in onCreate before any click listener exists, so signIn always finds it set.
     */
    private lateinit var getCredentialRequest: GetCredentialRequest
    private val viewModel: GoogleLoginViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before bindClickListeners, because the login click reads getCredentialRequest.
        initCredentialRequest()
        updateSignInButton()
        bindClickListeners()
    }

    /**
     * The screen's views come from this inflated binding.
     */
    override fun initBinding(): FragmentGoogleLoginBinding {
        return FragmentGoogleLoginBinding.inflate(layoutInflater)
    }

    private fun initCredentialRequest() {
        getCredentialRequest = GoogleLoginHelper.createCredentialRequest()
    }

    /**
     * Runs only from onCreate here, so the label shows the state at launch. It is not refreshed
     * later because sign-in and sign-out both finish the activity. Each call also logs one
     * analytics event for the state it shows.
     */
    fun updateSignInButton() {
        if (AccountManager.isLoggedIn()) {
            binding.tvSignInBtn.text = StringIds.getSignOutText()
            binding.tvSignInBtn.setTextColor(Color.parseColor("#F31C1C"))
            Analytics.track("s_google_sign_out")
        } else {
            binding.tvSignInBtn.text = StringIds.getSignInText()
            binding.tvSignInBtn.setTextColor(Color.parseColor("#666666"))
            Analytics.track("s_google_sign_in")
        }
    }

    fun bindClickListeners() {
        binding.ivBack.setThrottledClickListener {
            finish()
        }
        binding.ivLogin.setThrottledClickListener {
            // The early return means that, while offline, neither sign-in nor sign-out starts.
            if (!GoogleLoginHelper.isNetworkAvailable(this)) {
                DialogUtils.showToast("Please check your mobile network")
                DialogUtils.showToast(getString(StringIds.getNetworkErrorStringRes()))
                return@setThrottledClickListener
            }
            // Uses the same check as updateSignInButton, so the action matches the label.
            if (AccountManager.isLoggedIn()) {
                Analytics.track("go_logout_opt")
                signOut()
            } else {
                signIn()
            }
        }
    }

    fun signIn() {
        Analytics.track("go_login_opt")
        // signIn request and handle the result
        lifecycleScope.launch {
            try {
                val result = GoogleLoginHelper.getCredential(getCredentialRequest, this@GoogleLoginActivity)
                handleCredential(result)
            } catch (e: GetCredentialException) {
                Analytics.track("go_login_error" , "${e.message}")
                DialogUtils.showToast("${e.message}")
                Logger2.logError("getCredential request error: ${e.errorMessage},token type: ${e.type}")
            }
        }
    }

    fun handleCredential(result: GetCredentialResponse) {
        // Only a CustomCredential of the Google ID token type leads to a login. Passkey and
        // password credentials are only logged, and the screen stays open with no message.
        when (val credential = result.credential) {
            is PublicKeyCredential -> {
                Logger2.logAndroid("================PublicKeyCredential=============")
            }

            is PasswordCredential -> {
                Logger2.logAndroid("================PasswordCredential=========")
            }

            is CustomCredential -> {
                if (credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
                    try {
                        val googleIdTokenCredential =
                            GoogleIdTokenCredential.createFrom(credential.data)
                        // The string templates turn a null picture URI or display name into the
                        // text "null".
                        val account = GoogleAccount(
                            photoUrl = "${googleIdTokenCredential.profilePictureUri}",
                            name = "${googleIdTokenCredential.displayName}",
                            idToken = googleIdTokenCredential.idToken
                        )
                        Analytics.track("go_login_success")
                        // Saves the account before posting, so any listener that reads
                        // AccountManager already sees it. The post and finish switch back to the
                        // main thread.
                        lifecycleScope.launch(AppDispatchers.io()) {
                            AccountManager.setAccountInfo(JsonUtil2.toJson(account))
                            withContext(AppDispatchers.main()) {
                                LiveEventBus.get("google_sign_in", GoogleAccount::class.java)
                                    .post(account)
                                finish()
                            }
                        }
                    } catch (e: GoogleIdTokenParsingException) {
                        DialogUtils.showToast("${e.message}")
                        Analytics.track("go_login_error" , "${e.message}")
                        Logger2.logError("Unexpected type of credential GoogleIdTokenParsingException:$e")
                    }
                } else {
                    DialogUtils.showToast("Unexpected type of credential")
                }
            }

            else -> {
                DialogUtils.showToast("Unexpected type of credential")
            }
        }
    }

    fun signOut() {
        lifecycleScope.launch(AppDispatchers.io()) {
            try {
                // If this throws, the stored account info is left unchanged and the activity stays
                // open.
                GoogleLoginHelper.clearCredentialState()
                AccountManager.setAccountInfo("")
                Analytics.track("go_logout_success")
                withContext(AppDispatchers.main()) {
                    // The event carries no payload; listeners only react to the signal.
                    LiveEventBus.get<Any>("google_sign_out").post(null)
                    finish()
                }
            } catch (e: ClearCredentialException) {
                Analytics.track("go_logout_error")
                DialogUtils.showToast("${e.message}")
                Logger2.logError("Google login fail: ClearCredentialException: ${e.message}")
            }
        }
    }

    /**
     * Sets a white status bar with dark icons, and content fits inside the system windows.
     */
    override fun setStatusBar() {
        ImmersionBar.with(this)
            .statusBarColorInt(Color.WHITE)
            .statusBarDarkFont(true).fitsSystemWindows(true).init()
    }

    override fun getLayoutId(): Int {
        return 0
    }
}
