/*
 * Builds a vertical white screen in code from the launching intent's extras, with no layout file
 * or view model; each value is read once in onCreate.
 */
package com.welsalia.huifuwepay.module.fail

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Tells the user a WeChat payment did not complete: the good, the amount and the order number
 * from the extras INTENT_GOOD_NAME, INTENT_AMOUNT and INTENT_ORDER_NO; "返回" closes it.
 */
class HuifuPayFailActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing amount shows as 0.00, and a missing name or order number as an empty value
        // after its label.
        val amount = intent.getFloatExtra(INTENT_AMOUNT, 0f)
        // 16 dp in pixels: at density 3.0 pad is 48, and the top padding is three times that, 144.
        val pad = (16 * resources.displayMetrics.density).toInt()
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(pad, pad * 3, pad, pad)
            setBackgroundColor(Color.WHITE)
            addView(TextView(context).apply {
                text = "支付未完成"
                textSize = 20f
                setTextColor(Color.BLACK)
            })
            addView(TextView(context).apply { text = "商品：" + (intent.getStringExtra(INTENT_GOOD_NAME) ?: "") })
            // "%.2f" uses the default locale, so some locales show a comma as the decimal mark;
            // 12.5 shows as 12.50.
            addView(TextView(context).apply { text = "金额：¥" + "%.2f".format(amount) })
            addView(TextView(context).apply { text = "订单号：" + (intent.getStringExtra(INTENT_ORDER_NO) ?: "") })
            addView(Button(context).apply {
                text = "返回"
                setOnClickListener { finish() }
            })
        })
    }

    companion object {
        const val INTENT_AMOUNT = "INTENT_AMOUNT"
        const val INTENT_ORDER_NO = "INTENT_ORDER_NO"
        const val INTENT_GOOD_NAME = "INTENT_GOOD_NAME"
    }
}
