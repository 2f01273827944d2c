package app.libraries;

import H7.k_2;

public abstract class VersionInfo {

    public static String getVersion() {
        // Returns null instead of failing when k_2 is absent at runtime.
        try {
            return k_2.f.toString();
        } catch (NoClassDefFoundError e) {
            return null;
        }
    }

}
