// Stand-in for the AppLink SDK's model.AppLinkConfig (the AppLink SDK core, which can't be had
// here): how an open runs: its mode (2: the optimised open, 3: the plain one), whether it may jump
// on by itself, and how long it may wait (ms, 0: no wait).
package com.ss.android.ad.applinksdk.model

class AppLinkConfig(val mode: Int, val isAutoJump: Boolean, val waitMillis: Long)
