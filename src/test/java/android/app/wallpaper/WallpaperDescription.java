package android.app.wallpaper;

/**
 * Stand-in for the API 36 class (not in android-all 35) that Robolectric 4.18.1's
 * ShadowWallpaperManager names in its fields and methods: without it WallpaperManager cannot load
 * under sdk=35. Only its name is needed; the API 36 members are never reached on sdk 35.
 */
public final class WallpaperDescription {
}
