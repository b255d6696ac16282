package com.ss.android.paidownloadlib.addownload.params

/** The outcome of an attempt to open an app or quick app: 12 opened, 13 failed. */
class OpenResult(val code: Int)
