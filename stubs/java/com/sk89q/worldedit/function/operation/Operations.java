// Stand-in for WorldEdit's operation runner.
package com.sk89q.worldedit.function.operation;

import com.sk89q.worldedit.WorldEditException;

public final class Operations {
    public static void complete(Operation operation) throws WorldEditException {
        // Calls resume once; WorldEdit's runner repeats until the operation finishes.
        operation.resume();
    }
}
