package android.app.wallpaper;

/**
 * Host fix, test class path only: Robolectric 4.18.1's wallpaper shadow names this SDK 36 class,
 * which the SDK 35 android-all lacks, so WallpaperManager.getInstance would fail without it.
 */
public final class WallpaperDescription {
}
