// Stand-in for the TT player's custom data source contract (com.ss.ttm.player.IMediaDataSource),
// which can't be had here: only the type the player interface names.
package com.ss.ttm.player;

public interface IMediaDataSource {
}
