package com.garlaren.beneficiary.utils.payment

object Constants {

    /** Set while a payment-gateway transaction is under way. */
    var INIT_TRANSACTION = false

    /** The Bluetooth name of the pump controller the RMS services look for. */
    var DEVICE_NAME = ""
}
