package com.ss.android.paidownloadlib.addownload.model

/** The start step's name for the library's click lookups. */
typealias DownloadModelManager = com.ss.android.paidownloadlib.addownload.data.DownloadModelManager
