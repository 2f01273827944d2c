// Stand-in for the AppLovin consent-flow error.
package com.applovin.sdk

class AppLovinCmpError(val code: Int, val message: String)
