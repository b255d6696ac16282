/*
 * Sets up a platform ImageDecoder once the image header is known, using the request size and
 * options captured at construction. The constructor reads the decode format, downsample strategy,
 * hardware flag and color-space preference from the options. onHeaderDecoded then picks the
 * allocator, memory policy and partial-image handling, scales the source size through the strategy
 * to get the target size, and chooses a target color space.
 */
package decode;

import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.os.Build;
import android.util.Log;
import android.util.Size;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.PreferredColorSpace;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.bitmap.HardwareConfigState;

@RequiresApi(api = Build.VERSION_CODES.P)
public final class DownsampleDecoder implements ImageDecoder.OnHeaderDecodedListener {
    public final HardwareConfigState arrayPool;
    public final int requestedWidth;
    public final int requestedHeight;
    public final DecodeFormat decodeFormat;
    public final DownsampleStrategy downsampleStrategy;
    public final boolean allowHardware;
    public final PreferredColorSpace preferredColorSpace;

    public DownsampleDecoder(int requestedWidth, int requestedHeight, @NonNull Options options) {
        // The one HardwareConfigState shared by every decoder.
        arrayPool = HardwareConfigState.getInstance();
        this.requestedWidth = requestedWidth;
        this.requestedHeight = requestedHeight;
        decodeFormat = options.get(Downsampler.DECODE_FORMAT);

        downsampleStrategy = options.get(DownsampleStrategy.OPTION);
        // A missing ALLOW_HARDWARE_CONFIG entry counts as false instead of unboxing null.
        allowHardware = options.get(Downsampler.ALLOW_HARDWARE_CONFIG) != null && options.get(Downsampler.ALLOW_HARDWARE_CONFIG);

        preferredColorSpace = options.get(Downsampler.PREFERRED_COLOR_SPACE);
    }

    @Override
    public void onHeaderDecoded(@NonNull ImageDecoder decoder, @NonNull ImageDecoder.ImageInfo info, @NonNull ImageDecoder.Source source) {
        // choose the decoder's allocator depending on whether a hardware config may be used
        if (arrayPool.isHardwareConfigAllowed(requestedWidth, requestedHeight, allowHardware, false)) {
            decoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
        } else {
            decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
        }
        // Only PREFER_RGB_565 lowers the memory policy; other formats keep the decoder's default.
        if (decodeFormat == DecodeFormat.PREFER_RGB_565) {
            decoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
        }
        // Incomplete input then aborts the decode with an exception rather than yielding a partial
        // image.
        decoder.setOnPartialImageListener(new PartialImageIgnorer());
        Size size = info.getSize();
        // Integer.MIN_VALUE in a requested dimension means the source's own size is used. Example:
        // for a 4000x3000 source where the strategy returns 0.25, Math.round gives a 1000x750
        // target.
        int targetWidth = requestedWidth == Integer.MIN_VALUE ? size.getWidth() : requestedWidth;
        int targetHeight = requestedHeight == Integer.MIN_VALUE ? size.getHeight() : requestedHeight;
        float downsampleFactor = downsampleStrategy.getScaleFactor(size.getWidth(), size.getHeight(), targetWidth, targetHeight);
        int resizedWidth = Math.round(size.getWidth() * downsampleFactor);
        int resizedHeight = Math.round(size.getHeight() * downsampleFactor);
        if (Log.isLoggable("ImageDecoder", Log.VERBOSE)) {
            int originalWidth = size.getWidth();
            int originalHeight = size.getHeight();
        }
        decoder.setTargetSize(resizedWidth, resizedHeight);
        // With no preference the color space is left unset. Otherwise Display P3 is chosen only
        // when it was requested and the source is wide gamut, and sRGB is used in every other
        // case.
        if (preferredColorSpace != null) {
            if (Build.VERSION.SDK_INT >= 28) {
                boolean isP3Eligible = preferredColorSpace == PreferredColorSpace.DISPLAY_P3 && info.getColorSpace() != null && info.getColorSpace().isWideGamut();
                decoder.setTargetColorSpace(ColorSpace.get(isP3Eligible ? ColorSpace.Named.DISPLAY_P3 : ColorSpace.Named.SRGB));
            } else if (Build.VERSION.SDK_INT >= 26) {
                decoder.setTargetColorSpace(ColorSpace.get(ColorSpace.Named.SRGB));
            }
        }
    }
}
