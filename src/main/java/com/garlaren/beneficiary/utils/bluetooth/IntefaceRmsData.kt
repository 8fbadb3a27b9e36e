package com.garlaren.beneficiary.utils.bluetooth

interface IntefaceRmsData {
    /**
     * The on/off flag arrives as a String.
     */
    fun onCallOnOff(callFlag: String)

    /**
     * Any other device reply, handed to the screen that asked: the command it answers ("CONNECTED"
     * with the connected service, "#IDL&" with FotaUtil.processIDL's map, "READ" with the values,
     * "#FTP:FLU&" with the files fetched, "#BFT" with the firmware transfer's last reply).
     */
    fun onRmsData(cmd: String, result: Any?)
}
