package com.welvevik.torque.layer.fabric.mixin;

import com.welvevik.torque.layer.fabric.FabricChunkWatchEvents;

import net.minecraft.class_1923;
import net.minecraft.class_2672;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3898;

import org.apache.commons.lang3.mutable.MutableObject;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3898.class)
public abstract class ChunkMapTrackingMixin {

  @Shadow
  @Final
  private class_3218 field_17214;

  /**
   * Injected at the TAIL of updateChunkTracking -- i.e. AFTER the vanilla chunk-send
   * logic has run. We simply detect the wasLoaded -> load transition and fire the
   * matching watch / unwatch event.
   */
  @Inject(method = "updateChunkTracking", at = @At("TAIL"))
  private void torque$afterUpdateChunkTracking(
      class_3222 player, class_1923 chunkPos,
      MutableObject<class_2672> packetCache,
      boolean wasLoaded, boolean load, CallbackInfo ci) {
    // Only a change of state fires an event. When wasLoaded equals load, tracking neither starts
    // nor stops, so nothing is sent.
    if (!wasLoaded && load) {
      FabricChunkWatchEvents.fireWatch(player, field_17214, chunkPos);
    } else if (wasLoaded && !load) {
      FabricChunkWatchEvents.fireUnwatch(player, field_17214, chunkPos);
    }
  }
}
