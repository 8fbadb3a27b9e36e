/*
 * Receives each request's outcome as a raw string, tagged with the caller's pid.
 */
package com.garlaren.beneficiary.async

interface OnRequestListener {
    fun onRequestCompletion(pid: Int, responseJson: String)
    fun onRequestCompletionError(pid: Int, error: String)
}
