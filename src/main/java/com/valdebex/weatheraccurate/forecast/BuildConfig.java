package com.valdebex.weatheraccurate.forecast;

/** Build settings (Gradle would generate this class; the Maven build keeps it as a source). */
public final class BuildConfig {
    public static final boolean TEST_AD = false;
}
