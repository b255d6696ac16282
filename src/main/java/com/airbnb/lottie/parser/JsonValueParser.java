/*
 * Builds animatable values from Lottie JSON by handing keyframe reading to KeyframesParser,
 * together with a scale factor and an element parser for each value type. Position is the only
 * kind here that always uses Utils.dpScale() and passes true as the last argument. The class also
 * serves as a ValueParser that turns a pair of percentages into a ScaleXY.
 */
package com.airbnb.lottie.parser;

import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.parser.moshi.JsonReader.Token;

import java.io.IOException;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.model.animatable.AnimatableScaleValue;
import com.airbnb.lottie.model.animatable.AnimatableShapeValue;
import com.airbnb.lottie.utils.Utils;
import com.airbnb.lottie.value.ScaleXY;

public final class JsonValueParser implements ValueParser {

    /**
     * The class has no fields, so one shared instance can serve every caller.
     */
    public static final JsonValueParser INSTANCE = new JsonValueParser();

    /**
     * Viewport scale animations are multiplied by Utils.dpScale(); all other scales use 1.
     */
    public static AnimatableScaleValue parseScale(JsonReader reader, LottieComposition componentGroup, boolean isViewportAnim) throws IOException {
        return new AnimatableScaleValue(KeyframesParser.parse(reader, componentGroup, isViewportAnim ? Utils.dpScale() : 1.0F, ScaleXYParser.INSTANCE, false));
    }

    public static AnimatablePointValue parsePosition(JsonReader reader, LottieComposition componentGroup) throws IOException {
        // Position keyframes are always multiplied by Utils.dpScale(), even when the composition
        // has no viewport animation.
        return new AnimatablePointValue(KeyframesParser.parse(reader, componentGroup, Utils.dpScale(), PointFParser.INSTANCE, true));
    }

    public static AnimatableFloatValue parseFloatKeyframe(JsonReader reader, LottieComposition componentGroup) throws IOException {
        // A scale of 1 leaves float keyframes unchanged.
        return new AnimatableFloatValue(KeyframesParser.parse(reader, componentGroup, 1.0F, FloatParser.INSTANCE, false));
    }

    public static AnimatableShapeValue parseShapeKeyframe(JsonReader reader, LottieComposition componentGroup) throws IOException {
        return new AnimatableShapeValue(KeyframesParser.parse(reader, componentGroup, 1.0F, ShapeDataParser.INSTANCE, false));
    }

    @Override
    public Object parse(JsonReader jsonReader, float scale) throws IOException {
        // Reads the first two numbers; inside an array, any further elements are skipped before
        // endArray.
        boolean isArray = jsonReader.peek() == Token.BEGIN_ARRAY;
        if (isArray) {
            jsonReader.beginArray();
        }
        float x = (float) jsonReader.nextDouble();
        float y = (float) jsonReader.nextDouble();
        // Extra elements are skipped, such as the third entry in [100, 100, 100], so that endArray
        // finds the reader at the array's close.
        while (jsonReader.hasNext()) {
            jsonReader.skipValue();
        }
        if (isArray) {
            jsonReader.endArray();
        }
        // Values are percentages; e.g. [50, 200] with scale 1 gives 0.5 and 2.0.
        return new ScaleXY((x / 100.0f) * scale, (y / 100.0f) * scale);
    }
}
