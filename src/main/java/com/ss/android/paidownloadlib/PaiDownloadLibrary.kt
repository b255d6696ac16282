package com.ss.android.paidownloadlib

/** The download library as a whole; its class is the lock the library's singletons are made under. */
class PaiDownloadLibrary private constructor()
