package json;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;

import anim.ComponentGroup;
import animvalue.FloatAnimValue;
import animvalue.PositionAnimValue;
import animvalue.ScaleAnimValue;
import animvalue.ShapeAnimValue;
import display.DisplayScale;
import geom.XYScale;

public final class JsonValueParser implements ValueReader {

    public static final JsonValueParser INSTANCE = new JsonValueParser();

    /**
     * Viewport scale animations are multiplied by DisplayScale.get(); all other scales use 1.
     */
    public static ScaleAnimValue parseScale(JsonReader reader, ComponentGroup componentGroup, boolean isViewportAnim) throws IOException {
        return new ScaleAnimValue(KeyframesReader.read(reader, componentGroup, isViewportAnim ? DisplayScale.get() : 1.0F, ScaleReader.INSTANCE, false));
    }

    public static PositionAnimValue parsePosition(JsonReader reader, ComponentGroup componentGroup) throws IOException {
        return new PositionAnimValue(KeyframesReader.read(reader, componentGroup, DisplayScale.get(), PositionReader.INSTANCE, true));
    }

    public static FloatAnimValue parseFloatKeyframe(JsonReader reader, ComponentGroup componentGroup) throws IOException {
        return new FloatAnimValue(KeyframesReader.read(reader, componentGroup, 1.0F, FloatReader.INSTANCE, false));
    }

    public static ShapeAnimValue parseShapeKeyframe(JsonReader reader, ComponentGroup componentGroup) throws IOException {
        return new ShapeAnimValue(KeyframesReader.read(reader, componentGroup, 1.0F, ShapeReader.INSTANCE, false));
    }

    @Override
    public Object parse(JsonReader jsonReader, float scale) throws IOException {
        // Reads the first two numbers; inside an array, any further elements are skipped before
        // endArray.
        boolean isArray = jsonReader.peek() == JsonToken.BEGIN_ARRAY;
        if (isArray) {
            jsonReader.beginArray();
        }
        float x = (float) jsonReader.nextDouble();
        float y = (float) jsonReader.nextDouble();
        while (jsonReader.hasNext()) {
            jsonReader.skipValue();
        }
        if (isArray) {
            jsonReader.endArray();
        }
        // Values are percentages; e.g. [50, 200] with scale 1 gives 0.5 and 2.0.
        return new XYScale((x / 100.0f) * scale, (y / 100.0f) * scale);
    }
}
