/*
 * Keeps the application context and lazily builds, once per instance, a b from it, a c and a
 * DefaultPolicy.
 */
package io.bidmachine.analytics.internal.a

import android.content.Context

import unnamed.DefaultPolicy
import unnamed.Policy

internal class a(context: Context) {

    /**
     * Keeping applicationContext means this object does not hold on to an Activity.
     */
    private val a: Context = context.applicationContext
    private val b by lazy { io.bidmachine.analytics.internal.a.b(a()) }
    private val c by lazy { io.bidmachine.analytics.internal.a.c() }
    private val d: Policy by lazy { DefaultPolicy() }

    fun a(): Context = a

    fun b(): b = b

    fun c(): c = c

    fun d(): Policy = d
}
