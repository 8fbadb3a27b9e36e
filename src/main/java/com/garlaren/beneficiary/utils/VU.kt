package com.garlaren.beneficiary.utils

import android.util.Patterns
import android.widget.EditText

/**
 * Input checks on an EditText. Each returns true when the input is to be rejected.
 */
object VU {

    fun isEmpty(et: EditText): Boolean = et.text.toString().trim().isEmpty()

    /** A mobile number is ten digits starting with 6 to 9. */
    fun isContactNo(et: EditText): Boolean = !et.text.toString().trim().matches(Regex("[6-9][0-9]{9}"))

    fun isEmailId(et: EditText): Boolean = !Patterns.EMAIL_ADDRESS.matcher(et.text.toString().trim()).matches()

    /** A phone number is 10 to 12 digits (a mobile, or a landline with its code). */
    fun isPhoneNo(et: EditText): Boolean = !et.text.toString().trim().matches(Regex("[0-9]{10,12}"))
}
