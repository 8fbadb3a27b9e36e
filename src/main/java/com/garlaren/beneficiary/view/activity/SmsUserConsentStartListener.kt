package com.garlaren.beneficiary.view.activity

internal object SmsUserConsentStartListener : (Void?) -> Unit {
  /**
   * No-op callback for a Void result; nothing happens when the call completes.
   */
  override fun invoke(aVoid: Void?) {
  }
}
