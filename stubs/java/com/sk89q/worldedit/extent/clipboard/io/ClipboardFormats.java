// Stand-in for WorldEdit's format lookup by file extension.
package com.sk89q.worldedit.extent.clipboard.io;

import java.io.File;

public final class ClipboardFormats {
    public static ClipboardFormat findByFile(File file) {
        // Only .schem matches here, while WorldEdit also recognises .schematic files.
        return file.getName().endsWith(".schem") ? new ClipboardFormat(file.getName()) : null;
    }
}
