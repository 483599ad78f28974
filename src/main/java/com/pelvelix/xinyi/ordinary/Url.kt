/*
 * The backend's base address: every relative request path and the agreement pages hang off it.
 * It is a setting: the system property xinyi.baseUrl, or the local backend when that is unset.
 */
package com.pelvelix.xinyi.ordinary

import rxhttp.wrapper.annotation.DefaultDomain

object Url {
    @JvmField
    @DefaultDomain
    var baseUrl: String = System.getProperty("xinyi.baseUrl") ?: "http://localhost:8080"
}
