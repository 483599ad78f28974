/*
 * Stand-in for GsonFactory (getActivity, not served here): the one shared Gson instance.
 */
package com.hjq.gson.factory

import com.google.gson.Gson

object GsonFactory {
    private val gson = Gson()

    @JvmStatic
    fun getSingletonGson(): Gson = gson
}
