// Stand-in for the socialbase download engine's tag source (the engine core, which can't be had
// here): a() lists the task tags whose notifications are active.
package com.ss.android.socialbase.paidownloader.downloader;

import java.util.List;

public interface TagSource {
    List<String> a();
}
