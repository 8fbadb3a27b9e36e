package com.garlaren.beneficiary.view.activity

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal object VerifyOtpPaymentActivityStartSmsUserConsent1 :
    Lambda<Unit>(1), Function1<Void?, Unit> {
  /**
   * No-op callback for a Void result; nothing happens when the call completes.
   */
  override fun invoke(aVoid: Void?) {
  }
}
