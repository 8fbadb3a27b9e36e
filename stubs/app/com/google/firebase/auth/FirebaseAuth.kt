/*
 * Stand-ins for firebase-auth's phone sign-in classes (not served; the sign-in service is Google's).
 * Only the app's dead phone-auth code names them (VerificationCodeManualActivity: mAuth is never
 * assigned and mCallbacks never handed over), so they carry just the members it calls, and a
 * sign-in here fails as it would without the service.
 */
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApiNotAvailableException
import com.google.firebase.FirebaseException

class FirebaseAuth {
    fun signInWithCredential(credential: PhoneAuthCredential): Task<AuthResult> =
        Tasks.forException(FirebaseApiNotAvailableException("Firebase sign-in is not available"))
}

class PhoneAuthCredential

class FirebaseUser(val phoneNumber: String?)

class AuthResult(val user: FirebaseUser?)

class FirebaseAuthInvalidCredentialsException(message: String) : FirebaseException(message)

class PhoneAuthProvider {
    class ForceResendingToken

    abstract class OnVerificationStateChangedCallbacks {
        abstract fun onVerificationCompleted(credential: PhoneAuthCredential)
        abstract fun onVerificationFailed(e: FirebaseException)
        abstract fun onCodeSent(verificationId: String, token: ForceResendingToken)
    }
}
