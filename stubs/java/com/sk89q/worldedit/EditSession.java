// Stand-in for WorldEdit's edit session on one world.
package com.sk89q.worldedit;

import com.sk89q.worldedit.world.World;

public class EditSession implements AutoCloseable {
    public final World world;

    EditSession(World world) {
        this.world = world;
    }

    /**
     * This flushes nothing, while WorldEdit writes pending changes on close.
     */
    @Override
    public void close() {
    }
}
