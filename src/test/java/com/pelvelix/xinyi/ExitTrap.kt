/*
 * Turns the app's System.exit into an exception the test can see, so that exiting the app does
 * not end the test run.
 */
package com.pelvelix.xinyi

import java.security.Permission

object ExitTrap {
    class Exit(val status: Int) : SecurityException("exit $status")
}

fun <T> withExitTrap(block: () -> T): T {
    val previous = System.getSecurityManager()
    @Suppress("DEPRECATION")
    System.setSecurityManager(object : SecurityManager() {
        override fun checkExit(status: Int) = throw ExitTrap.Exit(status)
        override fun checkPermission(perm: Permission) {}
    })
    try {
        return block()
    } finally {
        @Suppress("DEPRECATION")
        System.setSecurityManager(previous)
    }
}
