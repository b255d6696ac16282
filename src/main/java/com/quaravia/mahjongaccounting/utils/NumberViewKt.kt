/*
 * Holds a BigDecimal subtraction that tolerates a null subtrahend, and a View extension for click
 * listeners that skip rapid repeats.
 */
package com.quaravia.mahjongaccounting.utils

import android.view.View
import java.math.BigDecimal

/**
 * A null d1 returns valueOf(d) unchanged, and 0.3 minus 0.1 gives exactly 0.2.
 */
fun subtractNullable(d: Double, d1: Double?): BigDecimal {
    var result: BigDecimal = BigDecimal.valueOf(d)
    if (d1 != null) {
        result = result.subtract(BigDecimal.valueOf(d1))
    }
    return result
}

fun View.setOnSingleClickListener(function: ((View) -> Unit)?) {
    if(function!=null){
        setOnClickListener(SingleClickListener(function, this@setOnSingleClickListener))
    }else{
        setOnClickListener(null)
    }
}
