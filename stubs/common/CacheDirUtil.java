// Stand-in for a TTVideoEngine helper R8 merged under this name (common.CacheDirUtil), which can't
// be had here: the media volume the event logger reports.
package common;

import android.content.Context;
import android.media.AudioManager;

public final class CacheDirUtil {
    private CacheDirUtil() {
    }

    /** The music stream's volume index, or -1 when there is no audio service. */
    public static float getVolume(Context context) {
        AudioManager audio = context == null ? null : (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return audio == null ? -1f : audio.getStreamVolume(AudioManager.STREAM_MUSIC);
    }
}
