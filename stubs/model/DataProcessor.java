// Stand-in for the VOD SDK's video-model reader (model.DataProcessor), which can't be had here: the
// video ref the VOD player fills a model with.
package model;

import media.VideoRef;

public final class DataProcessor extends VideoRef {
}
