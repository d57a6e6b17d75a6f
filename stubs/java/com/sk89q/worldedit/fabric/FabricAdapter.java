// Stand-in for WorldEdit's adapter between the game's types and its own.
package com.sk89q.worldedit.fabric;

import com.sk89q.worldedit.math.BlockVector3;
import com.sk89q.worldedit.world.World;
import net.minecraft.class_2338;
import net.minecraft.class_3218;

public final class FabricAdapter {
    public static World adapt(class_3218 world) {
        return new World(world);
    }

    public static BlockVector3 adapt(class_2338 pos) {
        return new BlockVector3(pos.method_10263(), pos.method_10264(), pos.method_10260());
    }
}
