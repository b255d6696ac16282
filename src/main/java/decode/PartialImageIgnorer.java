/*
 * Returning false tells ImageDecoder to stop on incomplete or damaged input and throw the
 * DecodeException instead of keeping a partial image.
 */
package decode;

import android.graphics.ImageDecoder;

import androidx.annotation.NonNull;

public final class PartialImageIgnorer implements ImageDecoder.OnPartialImageListener {
    @Override // android.graphics.ImageDecoder.OnPartialImageListener
    public boolean onPartialImage(@NonNull ImageDecoder.DecodeException decodeException) {
        return false;
    }
}
