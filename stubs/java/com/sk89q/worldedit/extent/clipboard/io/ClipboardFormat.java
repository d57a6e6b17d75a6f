// Stand-in for WorldEdit's schematic format: reads the whole file into a clipboard.
package com.sk89q.worldedit.extent.clipboard.io;

import com.sk89q.worldedit.extent.clipboard.Clipboard;

import java.io.InputStream;

/**
 * Keeps the file's raw bytes, unlike WorldEdit, whose reader decodes the schematic.
 */
public record ClipboardFormat(String fileName) {
    public ClipboardReader getReader(InputStream in) {
        return new ClipboardReader() {
            @Override
            public Clipboard read() throws java.io.IOException {
                return new Clipboard(fileName, in.readAllBytes());
            }

            @Override
            public void close() throws java.io.IOException {
                in.close();
            }
        };
    }
}
