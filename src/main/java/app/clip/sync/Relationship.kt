/*
 * Five constants, Private through Public, serialized under a fixed name rather than the class
 * name.
 */
package app.clip.sync

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("quatenor.fenrotix.sync.gallery.Relationship")
public enum class Relationship {
    Private, CloseFriends, Friends, FriendsOfFriends, Public;
}
