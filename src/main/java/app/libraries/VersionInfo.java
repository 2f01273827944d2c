package app.libraries;

import kotlin.KotlinVersion;

public abstract class VersionInfo {

    public static String getVersion() {
        // Returns null instead of failing when KotlinVersion is absent at runtime.
        try {
            return KotlinVersion.CURRENT.toString();
        } catch (NoClassDefFoundError e) {
            return null;
        }
    }

}
