// Stand-in for the BuildConfig the Android Gradle plugin generates (this build has no Gradle);
// the version values are the manifest's.
package com.lordetec.uol.meuappuol;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.lordetec.uol.meuappuol";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
}
