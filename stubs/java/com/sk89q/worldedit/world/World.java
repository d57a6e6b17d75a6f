// Stand-in for WorldEdit's world, wrapping the game's world.
package com.sk89q.worldedit.world;

import net.minecraft.class_3218;

public record World(class_3218 handle) {
}
