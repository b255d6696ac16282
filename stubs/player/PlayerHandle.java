// Stand-in for the short-drama VOD SDK's player handle (player.PlayerHandle, not shipped here): what
// a VodListener is attached to. The VOD code in the tree calls no member of it.
package player;

public interface PlayerHandle {
}
