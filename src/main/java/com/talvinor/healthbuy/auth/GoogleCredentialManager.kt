/*
 * Gets Google ID tokens through the androidx Credential Manager in two modes and clears stored
 * credential state. Both sign-in methods build a GetCredentialRequest with one Google option and
 * call getCredential on a newly created CredentialManager. They then pass the returned credential
 * to parseGoogleIdCredential, which yields a GoogleAuthResult only for a Google ID token
 * credential. The silent mode turns every expected failure into null, while the interactive mode
 * throws. The object keeps no state between calls.
 */
package com.talvinor.healthbuy.auth

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.Credential
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException

/**
 * Wraps the Credential Manager flows for Sign in with Google.
 */
object GoogleCredentialManager {

    /**
     * Suspends until Credential Manager answers and returns null, never throwing, for no
     * credential, request errors, parse errors, or a credential that is not a Google ID token.
     */
    suspend fun signInSilently(
        context: Context,
        serverClientId: String
    ): GoogleAuthResult? {
        return try {
            // Limiting the lookup to previously authorized accounts means a user who has never
            // signed in ends up in the NoCredentialException branch.
            val googleIdOption = GetGoogleIdOption.Builder()
                .setFilterByAuthorizedAccounts(true)      // only accounts already allowed
                .setAutoSelectEnabled(true)               // invisible one‑tap if possible
                .setServerClientId(serverClientId)
                .build()

            val request = GetCredentialRequest.Builder()
                .addCredentialOption(googleIdOption)
                .build()

            val credentialManager = CredentialManager.create(context)
            val result = credentialManager.getCredential(context, request)

            parseGoogleIdCredential(result.credential)
        } catch (e: NoCredentialException) {
            // No saved, authorized credential — that's fine
            Log.i("HBGoogleCred", "silent sign-in: no authorized credential")
            // This catch must stay above the GetCredentialException one because
            // NoCredentialException extends it; in the other order this case would be logged as a
            // warning.
            null
        } catch (e: GetCredentialException) {
            Log.w("HBGoogleCred", "silent sign-in failed: ${e.type}", e)
            null
        } catch (e: GoogleIdTokenParsingException) {
            Log.w("HBGoogleCred", "silent sign-in: failed to parse credential", e)
            null
        }
    }

    /**
     * Full interactive sign‑in with account picker / consent if needed.
     */
    @Throws(GoogleIdTokenParsingException::class)
    suspend fun signInInteractive(
        activity: Activity,
        serverClientId: String
    ): GoogleAuthResult {
        // Uses the Sign in with Google option instead of the ID-token filter flags, so the account
        // list is not limited to previously authorized accounts.
        val signInWithGoogleOption = GetSignInWithGoogleOption.Builder(
            serverClientId = serverClientId
        ).build()

        val request = GetCredentialRequest.Builder()
            .addCredentialOption(signInWithGoogleOption)
            .build()

        val credentialManager = CredentialManager.create(activity)
        // Any GetCredentialException, including the user cancelling, propagates to the caller;
        // @Throws lists only the parse exception.
        val result = credentialManager.getCredential(activity, request)

        // A successful call whose credential is not a Google ID token is reported as a parse
        // exception, so this method never returns null.
        return parseGoogleIdCredential(result.credential)
            ?: throw GoogleIdTokenParsingException(Throwable("Unexpected credential type"))
    }

    suspend fun clearCredentialState(context: Context) {
        try {
            val credentialManager = CredentialManager.create(context)
            credentialManager.clearCredentialState(ClearCredentialStateRequest())
        } catch (e: Exception) {
            // Clearing state is best‑effort; failures are only logged
            Log.w("HBGoogleCred", "clearCredentialState failed", e)
        }
    }

    private fun parseGoogleIdCredential(credential: Credential): GoogleAuthResult? {
        // Accepts only a CustomCredential of the Google ID token type; any other credential gives
        // null.
        if (credential is CustomCredential &&
            credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL
        ) {
            // createFrom reads the token fields from the credential's Bundle and can throw
            // GoogleIdTokenParsingException, which the silent path catches and the interactive
            // path passes on.
            val googleCred = GoogleIdTokenCredential.createFrom(credential.data)
            // The email field is filled from the credential's id.
            return GoogleAuthResult(
                idToken = googleCred.idToken,
                email = googleCred.id
            )
        }
        return null
    }
}
