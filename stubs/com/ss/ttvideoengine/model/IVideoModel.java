// Stand-in for TTVideoEngine's video model contract (com.ss.ttvideoengine.model.IVideoModel), which
// can't be had here: the type the engine keeps its model under.
package com.ss.ttvideoengine.model;

public interface IVideoModel {
}
