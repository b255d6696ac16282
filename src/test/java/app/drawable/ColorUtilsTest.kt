/*
 * Checks the colour parser on hex, rgba, named and empty input, and the gradient parser on a
 * three-stop linear gradient and on a single stop.
 */
package app.drawable

import android.app.Application
import android.graphics.Color
import android.graphics.drawable.GradientDrawable.Orientation
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** CSS colours and linear gradients parse to ARGB ints, stops and an orientation. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ColorUtilsTest {

    @Test
    fun colours() {
        // Short hex repeats each digit, so f0a becomes ff00aa with opaque alpha in front.
        assertEquals(0xFFFF00AA.toInt(), ColorUtils.parseColor("#f0a"))
        assertEquals(0xFF123456.toInt(), ColorUtils.parseColor("#123456"))
        assertEquals(0x80123456.toInt(), ColorUtils.parseColor("#80123456"))
        // An alpha of 0.5 times 255 is 127.5, which lands on 0x80 (128).
        assertEquals(0x80FF0000.toInt(), ColorUtils.parseColor("rgba(255,0,0,0.5)"))
        assertEquals(Color.TRANSPARENT, ColorUtils.parseColor("transparent"))
        // Empty text gives the default passed in.
        assertEquals(Color.RED, ColorUtils.parseColor("", Color.RED))
    }

    @Test
    fun gradient() {
        val spec = ColorUtils.parseGradient("linear-gradient(135deg, #ff0000 0%, rgba(0,0,255,1) 50%, #00ff00 100%)")!!
        assertEquals(Orientation.TL_BR, spec.orientation)
        assertArrayEquals(intArrayOf(Color.RED, Color.BLUE, Color.GREEN), spec.colors)
        // Stop percentages become fractions, so 50% is 0.5.
        assertArrayEquals(floatArrayOf(0f, 0.5f, 1f), spec.positions, 1e-6f)
        // A gradient with only one stop yields null.
        assertNull(ColorUtils.parseGradient("linear-gradient(90deg, #ff0000 0%)"))
    }
}
