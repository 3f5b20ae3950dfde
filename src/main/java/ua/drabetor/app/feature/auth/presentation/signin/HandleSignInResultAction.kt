/*
 * Holds one sign-in result, an Account with its GoogleSignInAccount, and on run hands both to the
 * fragment's googleSignIn, suspending until it returns.
 */
package ua.drabetor.app.feature.auth.presentation.signin

import android.accounts.Account
import com.google.android.gms.auth.api.signin.GoogleSignInAccount

internal class HandleSignInResultAction(
    private val fragment: SignInFragment,
    private val account: Account,
    private val googleSignInAccount: GoogleSignInAccount,
) {

    suspend fun run() {
        fragment.googleSignIn(account, googleSignInAccount)
    }
}
