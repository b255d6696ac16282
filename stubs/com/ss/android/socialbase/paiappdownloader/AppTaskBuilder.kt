// Stand-in for the socialbase app downloader's AppTaskBuilder (the engine core, which can't be had
// here): the same task builder as DownloadTaskBuilder, under the name the start step uses.
package com.ss.android.socialbase.paiappdownloader

typealias AppTaskBuilder = DownloadTaskBuilder
