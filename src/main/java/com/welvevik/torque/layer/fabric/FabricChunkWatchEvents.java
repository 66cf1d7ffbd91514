/*
 * Broadcasts chunk watch changes to registered listeners: fireWatch and fireUnwatch each call
 * onChunkWatch on every entry of the shared static list, in insertion order, passing true or false
 * as the watching flag.
 */
package com.welvevik.torque.layer.fabric;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1923;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public final class FabricChunkWatchEvents {

  /**
   * Callers register by adding to this list directly; if one listener throws, the listeners after
   * it are skipped for that event.
   */
  public static final List<Listener> LISTENERS = new ArrayList<>();

  public interface Listener {
    void onChunkWatch(class_3222 player, class_3218 level, class_1923 chunkPos, boolean watching);
  }

  public static void fireWatch(class_3222 player, class_3218 level, class_1923 chunkPos) {
    LISTENERS.forEach(listener -> listener.onChunkWatch(player, level, chunkPos, true));
  }

  public static void fireUnwatch(class_3222 player, class_3218 level, class_1923 chunkPos) {
    LISTENERS.forEach(listener -> listener.onChunkWatch(player, level, chunkPos, false));
  }
}
