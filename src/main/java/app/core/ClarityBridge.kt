/*
 * Sets an ad id on a class looked up by name at runtime through reflection, so the call takes
 * effect only when that class can be loaded; any failure is printed and swallowed.
 */
package app.core

object ClarityBridge {

    private fun getClassLoader(): ClassLoader? {
        return javaClass.classLoader
    }

    fun setAdjustAdId(adId: String) {
        try {
            val classLoader = getClassLoader()
            val clazz = classLoader?.loadClass("com.library.ads.libraryclarity.ClarityManager")
            val instance = clazz?.getDeclaredConstructor()?.newInstance()
            val method = instance?.javaClass?.getDeclaredMethod("setAdjustAdId", String::class.java)
            method?.invoke(instance, adId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
