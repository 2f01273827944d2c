package extensions

/**
 * The vendor API level of the window extensions that the device ships (the OEM library
 * androidx.window.extensions, present only on devices that have it); 0 where there are none.
 */
object ExtensionsVersion {
    fun current(): Int = try {
        val extensions = Class.forName("androidx.window.extensions.WindowExtensionsProvider")
            .getMethod("getWindowExtensions").invoke(null)
        extensions.javaClass.getMethod("getVendorApiLevel").invoke(extensions) as Int
    } catch (e: ReflectiveOperationException) {
        0
    } catch (e: LinkageError) {
        0
    }
}
