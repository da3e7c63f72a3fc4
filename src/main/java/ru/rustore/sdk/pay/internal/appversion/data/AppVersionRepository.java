package ru.rustore.sdk.pay.internal.appversion.data;

public final class AppVersionRepository {

    public final AppVersionDataSource versionSource;

    public AppVersionRepository(AppVersionDataSource versionSource) {
        this.versionSource = versionSource;
    }

    public final String getVersionName() {
        // Lazy computes the version name on first access and returns the cached value afterwards.
        return (String) versionSource.versionName.getValue();
    }

    /** The version name, under the name the analytics code reads it by. */
    public final String get() {
        return getVersionName();
    }
}
