/*
 * Function object taking a nullable Void that does nothing when invoked.
 */
package com.garlaren.beneficiary.utils.otp_verification_manual

internal object SmsUserConsentStartListener : (Void?) -> Unit {
  override fun invoke(aVoid: Void?) {
  }
}
