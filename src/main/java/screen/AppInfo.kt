package screen

/** Screen measures of the device. */
object AppInfo {

    /** [dp] in pixels at the screen's density. */
    @JvmStatic
    fun dpToPx(dp: Float): Int = appinfo.AppInfo.dp2px(dp)
}
