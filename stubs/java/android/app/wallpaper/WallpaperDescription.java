// Stand-in for an Android 36 class that Robolectric 4.18.1's wallpaper shadow names; on the test class path only.
package android.app.wallpaper;

/**
 * Empty here, unlike Android's class, which has members.
 */
public final class WallpaperDescription {
}
