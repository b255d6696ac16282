package dimension

/** This many dp in pixels at the screen's density, e.g. `6.dp`. */
val Int.dp: Int
    get() = appinfo.AppInfo.dp2px(this.toFloat())
