/*
 * Stand-in for FloatingX's float view lifecycle callbacks.
 */
package com.petterp.floatingx.listener

interface IFxViewLifecycle {
    fun attach() {}

    fun detached() {}
}
