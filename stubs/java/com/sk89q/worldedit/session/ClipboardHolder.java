// Stand-in for WorldEdit's clipboard holder and its paste builder; the paste reports what it pasted and where.
package com.sk89q.worldedit.session;

import com.sk89q.worldedit.EditSession;
import com.sk89q.worldedit.extent.clipboard.Clipboard;
import com.sk89q.worldedit.function.operation.Operation;
import com.sk89q.worldedit.math.BlockVector3;
import net.minecraft.Host;

public class ClipboardHolder {
    private final Clipboard clipboard;

    public ClipboardHolder(Clipboard clipboard) {
        this.clipboard = clipboard;
    }

    /**
     * The session is ignored, unlike WorldEdit, which pastes into it.
     */
    public PasteBuilder createPaste(EditSession session) {
        return new PasteBuilder();
    }

    public class PasteBuilder {
        private BlockVector3 to = new BlockVector3(0, 0, 0);
        private boolean ignoreAir;

        public PasteBuilder to(BlockVector3 position) {
            to = position;
            return this;
        }

        public PasteBuilder ignoreAirBlocks(boolean ignore) {
            ignoreAir = ignore;
            return this;
        }

        /**
         * Logs a line instead of placing any blocks in the world.
         */
        public Operation build() {
            return () -> Host.log("worldedit pasted " + clipboard.name() + " (" + clipboard.data().length + " bytes) at "
                    + to.x() + " " + to.y() + " " + to.z() + (ignoreAir ? " ignoring air" : ""));
        }
    }
}
