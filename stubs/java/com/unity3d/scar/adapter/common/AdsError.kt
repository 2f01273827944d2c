// Stand-in for the Unity Ads SDK's error types beside its SCAR adapter: the error base, its events and the handler
// that errors are reported to.
package com.unity3d.scar.adapter.common

enum class AdEvent {
    NO_AD_ERROR,
    INTERNAL_SHOW_ERROR,
    AD_NOT_LOADED_ERROR,
    INTERNAL_LOAD_ERROR,
    SCAR_UNSUPPORTED,
    INTERNAL_SIGNALS_ERROR
}

abstract class AdsError(val event: AdEvent, val message: String?, vararg val params: Any?) {
    abstract fun getDomain(): String
}

interface AdsErrorHandler {
    fun handleError(error: AdsError)
}
