package com.ss.android.paidownloadlib.addownload.params

/** The pause step's name for the library's click lookups. */
typealias DownloadModelManager = com.ss.android.paidownloadlib.addownload.data.DownloadModelManager
