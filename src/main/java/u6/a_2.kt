package u6

import dagger.internal.DoubleCheck
import dagger.internal.Provider

/** Dagger's DoubleCheck.provider (one instance per component) under the name the shrunk code gives it. */
object a_2 {
    @JvmStatic
    fun a(provider: Provider<Any>): Provider<Any> = DoubleCheck.provider<Any>(provider)
}
