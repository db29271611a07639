package unnamed

import android.content.Context
import android.net.ConnectivityManager
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.ClearCredentialProviderConfigurationException
import com.blankj.utilcode.util.Utils
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.R

/** Google sign-in through the Credential Manager (androidx.credentials with googleid). */
object GoogleLoginHelper {
    private val credentialManager get() = CredentialManager.create(Utils.getApp())

    fun createCredentialRequest(): GetCredentialRequest {
        val option = GetGoogleIdOption.Builder()
            .setFilterByAuthorizedAccounts(false)
            .setServerClientId(Utils.getApp().getString(R.string.default_web_client_id))
            .build()
        return GetCredentialRequest.Builder().addCredentialOption(option).build()
    }

    suspend fun getCredential(request: GetCredentialRequest, context: Context): GetCredentialResponse =
        credentialManager.getCredential(context, request)

    /** A device with no credential provider holds no sign-in state, so there is nothing to clear. */
    suspend fun clearCredentialState() {
        try {
            credentialManager.clearCredentialState(ClearCredentialStateRequest())
        } catch (e: ClearCredentialProviderConfigurationException) {
            Logger2.logAndroid("clearCredentialState: no provider: ${e.message}")
        }
    }

    @Suppress("DEPRECATION")
    fun isNetworkAvailable(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return cm.activeNetworkInfo?.isConnected == true
    }
}
