// Stand-in for WorldEdit's clipboard: the schematic file's name and its bytes.
package com.sk89q.worldedit.extent.clipboard;

public record Clipboard(String name, byte[] data) {
}
