package com.garlaren.beneficiary.utils.bluetooth

interface IntefaceRmsData {
    /**
     * The on/off flag arrives as a String.
     */
    fun onCallOnOff(callFlag: String)
}
