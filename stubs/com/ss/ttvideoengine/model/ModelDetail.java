// Stand-in for TTVideoEngine's model detail record (com.ss.ttvideoengine.model.ModelDetail), which
// can't be had here: only the type the event logger contract names.
package com.ss.ttvideoengine.model;

public final class ModelDetail {
}
