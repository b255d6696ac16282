package com.quaravia.mahjongaccounting.utils

@JvmField
var pay = false
