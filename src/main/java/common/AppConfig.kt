package common

/**
 * Fixed settings of the app.
 */
object AppConfig {
    /** Widest picture the camera takes (1080p). */
    const val maxPictureWidth = 1920
}
