/*
 * Defines the ways to issue requests whose outcome reaches an OnRequestListener tagged with the
 * caller's pid. The overloads differ in what payload they carry.
 */
package com.garlaren.beneficiary.async

interface IAsyncInteractor {
    fun requestAsync(listener: OnRequestListener, method: String, pid: Int, url: String, data: Map<String, String>)

    fun requestAsync(listener: OnRequestListener, method: String,
                     pid: Int, url: String)

    fun multipartRequestAsync(listener: OnRequestListener, method: String, pid: Int, url: String,
                              data: Map<String, String>?, images: Map<String, String>)

}
