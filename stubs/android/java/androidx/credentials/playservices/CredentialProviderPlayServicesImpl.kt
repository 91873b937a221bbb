/*
 * Stand-in for Google's sign-in service behind androidx.credentials (the provider of
 * androidx.credentials:credentials-play-services-auth, which needs Google Play services on a
 * device). Plain stand-in, not the vendor's code. CredentialManager finds it the way it finds the
 * real one, through the CREDENTIAL_PROVIDER_KEY meta-data of CredentialProviderMetadataHolder in
 * the manifest. It answers Sign in with Google with a local test account: a
 * GoogleIdTokenCredential whose ID token is "google-test-token:<email>", which the stubs/ token
 * service exchanges. It ignores the server client id.
 */
package androidx.credentials.playservices

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.CancellationSignal
import android.os.IBinder
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CreateCredentialRequest
import androidx.credentials.CreateCredentialResponse
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.CredentialProvider
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.ClearCredentialException
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.CreateCredentialUnsupportedException
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import java.util.concurrent.Executor

class CredentialProviderPlayServicesImpl(private val context: Context) : CredentialProvider {

    companion object {
        /** The account chosen in the account picker; null: the user closes the picker. */
        @JvmStatic
        var testAccountEmail: String? = "google.tester@example.com"

        /** Accounts that signed in to the app and did not sign out; silent sign-in picks from these. */
        @JvmStatic
        val authorizedAccounts: MutableSet<String> = mutableSetOf()
    }

    /**
     * Always true here; the real provider reports true only when Google Play services is available
     * on the device.
     */
    override fun isAvailableOnDevice(): Boolean = true

    override fun onGetCredential(
        context: Context,
        request: GetCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<GetCredentialResponse, GetCredentialException>
    ) {
        val options = request.credentialOptions
        val email: String? = when {
            options.any { it is GetSignInWithGoogleOption || (it is GetGoogleIdOption && !it.filterByAuthorizedAccounts) } ->
                testAccountEmail ?: return executor.execute { callback.onError(GetCredentialCancellationException("account picker closed")) }
            options.any { it is GetGoogleIdOption } -> authorizedAccounts.firstOrNull()
            else -> null
        }
        if (email == null) {
            executor.execute { callback.onError(NoCredentialException("no Google account for this request")) }
            return
        }
        authorizedAccounts.add(email)
        val credential = GoogleIdTokenCredential.Builder().setId(email).setIdToken("google-test-token:$email").build()
        executor.execute { callback.onResult(GetCredentialResponse(credential)) }
    }

    override fun onCreateCredential(
        context: Context,
        request: CreateCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException>
    ) {
        // Every create request fails here; the real provider creates password and passkey
        // credentials.
        executor.execute { callback.onError(CreateCredentialUnsupportedException("not supported by the stand-in")) }
    }

    override fun onClearCredential(
        request: ClearCredentialStateRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<Void?, ClearCredentialException>
    ) {
        authorizedAccounts.clear()
        executor.execute { callback.onResult(null) }
    }
}

/** The manifest entry that carries the provider's class name; it binds nothing. */
class CredentialProviderMetadataHolder : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
}
