package com.quaravia.mahjongaccounting.utils

@JvmField
var pay = false

/** robotEnable: set by PaiStartCallback once the PAI SDK started; the today's-fate form checks it. */
object AppFlags { @Volatile @JvmField var robotEnable = false }
