/*
 * Checks through reflection that the mixin's handler fires only when the watched state changes:
 * boolean pairs false→true, true→true and true→false must leave the recorded flags as exactly
 * [true, false].
 */
package com.welvevik.torque.layer.fabric.mixin;

import com.welvevik.torque.layer.fabric.FabricChunkWatchEvents;

import java.util.ArrayList;

public class ChunkMapTrackingMixinTest {

  public void testFiresOnlyOnChange() throws Exception {
    var heard = new ArrayList<Boolean>();
    FabricChunkWatchEvents.LISTENERS.add(
        (player, level, chunkPos, watching) -> heard.add(watching));
    // getDeclaredMethods has no set order, so this finds the handler only when it is the mixin's
    // single declared method.
    var handler = ChunkMapTrackingMixin.class.getDeclaredMethods()[0];
    handler.setAccessible(true);
    var mixin = new ChunkMapTrackingMixin() {};
    handler.invoke(mixin, null, null, null, false, true, null);
    handler.invoke(mixin, null, null, null, true, true, null);
    handler.invoke(mixin, null, null, null, true, false, null);
    assert heard.toString().equals("[true, false]");
  }
}
