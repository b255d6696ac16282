/*
 * Checks that Lottie's scale parsing turns JSON into ScaleXY values. The keyframe parser reads
 * percentages as fractions, and the shared value parser also multiplies by a scale factor that the
 * caller passes in.
 */
package com.airbnb.lottie.parser

import android.app.Application
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.parser.moshi.JsonReader
import com.airbnb.lottie.value.ScaleXY
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The keyframe parser (first commit's json folder) gives the values of its JSON. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JsonValueParserTest {
    /**
     * Wraps the JSON text in an okio Buffer so the moshi-style JsonReader reads it as UTF-8.
     */
    private fun reader(json: String) = JsonReader.of(Buffer().writeUtf8(json))

    @Test
    fun scaleKeyframesAndValuesComeFromTheJson() {
        val json = """{"a":1,"k":[{"t":0,"s":[50,200]},{"t":10,"s":[100,100]},{"t":20}]}"""
        // With "a":1 the "k" array is read as keyframes. The third entry has no "s", and the
        // frames asserted below are only the first two.
        val frames = JsonValueParser.parseScale(reader(json), LottieComposition(), false).keyframes
        assertEquals(listOf(0f, 10f), frames.map { it.startFrame })
        assertEquals(listOf(0.5f to 2f, 1f to 1f), frames.map { it.startValue!!.scaleX to it.startValue!!.scaleY })
        // Its own value parser reads percentages, skipping numbers past the first two.
        val scale = JsonValueParser.INSTANCE.parse(reader("[50,200,7]"), 2f) as ScaleXY
        // Worked: 50 / 100 × 2 = 1 and 200 / 100 × 2 = 4, and the trailing 7 has no effect.
        assertEquals(1f to 4f, scale.scaleX to scale.scaleY)
    }
}
