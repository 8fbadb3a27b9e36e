package com.garlaren.beneficiary.async

/**
 * Starts server calls whose results come back through OnRequestListener, keyed by pid.
 */
interface IAsyncInteractor {
    fun validateCredentialsAsync(listener: OnRequestListener, method: String, pid: Int, url: String, data: Map<String, String>)

    fun validateCredentialsAsync(listener: OnRequestListener, method: String,
                                 pid: Int, url: String)

    fun validateCredentialsMultipartAsync(listener: OnRequestListener, method: String, pid: Int, url: String,
                                          data: Map<String, String>?, images: Map<String, String>)

}
