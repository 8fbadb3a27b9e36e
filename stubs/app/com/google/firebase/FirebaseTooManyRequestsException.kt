/*
 * Stand-in for firebase-common's com.google.firebase.FirebaseTooManyRequestsException (firebase is
 * not served; FirebaseException itself comes from play-services-basement). Only a type test names it.
 */
package com.google.firebase

class FirebaseTooManyRequestsException(message: String) : FirebaseException(message)
