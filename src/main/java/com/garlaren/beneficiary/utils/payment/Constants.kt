package com.garlaren.beneficiary.utils.payment

import com.garlaren.beneficiary.utils.AppConstants

object Constants {

    /** Set while a payment-gateway transaction is under way. */
    var INIT_TRANSACTION = false

    /** The gateway's transaction page, on the portal's root beside GetRSA and Ccavresponsehandler. */
    val TRANS_URL = AppConstants.RSA_KEY_URL.removeSuffix("GetRSA") + "transaction"

    /** The Bluetooth name of the pump controller the RMS services look for. */
    var DEVICE_NAME = ""
}
