/*
 * regenerateSpawn rebuilds the structure at altarLocation and drops the given stack there. It
 * first pastes a schematic through WorldEdit, if that library was found when the class loaded. It
 * then spawns the stack as an item entity centred on the block and plays a sound at that position.
 * The schematic is read from the config schematics folder, and the bundled resource is copied
 * there when no file exists yet.
 */
package com.zalvono.mysticsmpgems.util;

import com.sk89q.worldedit.EditSession;
import com.sk89q.worldedit.WorldEdit;
import com.sk89q.worldedit.WorldEditException;
import com.sk89q.worldedit.extent.clipboard.Clipboard;
import com.sk89q.worldedit.extent.clipboard.io.ClipboardFormat;
import com.sk89q.worldedit.extent.clipboard.io.ClipboardFormats;
import com.sk89q.worldedit.extent.clipboard.io.ClipboardReader;
import com.sk89q.worldedit.fabric.FabricAdapter;
import com.sk89q.worldedit.function.operation.Operation;
import com.sk89q.worldedit.function.operation.Operations;
import com.sk89q.worldedit.session.ClipboardHolder;
import com.zalvono.mysticsmpgems.config.MysticServerConfigManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.apache.commons.io.IOUtils;

public class WorldEditAdapter {
    /**
     * This position is built once, when the class loads, from the values MysticServerConfigManager
     * holds at that moment. GemEntityMixin also reads it.
     */
    public static final class_2338 altarLocation = new class_2338(MysticServerConfigManager.altarLocationX, MysticServerConfigManager.altarLocationY, MysticServerConfigManager.altarLocationZ);
    private static final boolean WORLDEDIT_AVAILABLE;

    static {
        boolean available = false;
        try {
            // This only checks that the class can be loaded. If it is missing, the paste is
            // skipped but the item is still spawned.
            Class.forName("com.sk89q.worldedit.WorldEdit");
            available = true;
        } catch (ClassNotFoundException e) {
            System.out.println("WorldEdit not found, using fallback for gem altar regeneration");
        }
        WORLDEDIT_AVAILABLE = available;
    }

    public static void regenerateSpawn(class_1799 stack, class_3218 serverWorld) {
        if (WORLDEDIT_AVAILABLE) {
            // Use WorldEdit to paste schematic
            pasteSchematicWithWorldEdit(serverWorld);
        }
        // The +0.5 offsets centre the item in x and z. For example, an altarLocation of (10, 64,
        // -3) drops the item at (10.5, 64, -2.5).
        class_1542 item = new class_1542(serverWorld, altarLocation.method_10263() + 0.5, altarLocation.method_10264(), altarLocation.method_10260() + 0.5, stack);

        serverWorld.method_8649(item);
        serverWorld.method_45445(item, altarLocation, class_3417.field_14981, class_3419.field_15245, 10000.0F, 0.0F);
    }

    public static void pasteSchematicWithWorldEdit(class_3218 serverWorld) {
        try {
            // Load schematic from the WorldEdit schematics folder
            File externalFile = new File("./config/worldedit/schematics/gem_altar.schem");
            // The bundled copy is written only when no file exists, so a schematic already in that
            // folder is used as it is.
            if (!externalFile.exists()) {
                // Copy from mod resources to external file
                InputStream schematicStream = WorldEditAdapter.class.getClassLoader()
                        .getResourceAsStream("schematics/gem_altar.schem");
                if (schematicStream == null) {
                    // If there is no bundled resource, nothing is pasted and nothing is reported,
                    // but regenerateSpawn still spawns the item.
                    return;
                }

                try {
                    // Files.copy does not create parent folders. If the schematics folder is
                    // absent, this throws an IOException, which is caught below, and nothing is
                    // pasted.
                    Files.copy(schematicStream, externalFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
                } finally {
                    IOUtils.closeQuietly(schematicStream);
                }
            }

            // Use the external file for the rest of the schematic operations
            ClipboardFormat format = ClipboardFormats.findByFile(externalFile);
            Clipboard clipboard;
            try (ClipboardReader reader = format.getReader(new FileInputStream(externalFile))) {
                clipboard = reader.read();
            }

            try (EditSession editSession = WorldEdit.getInstance().newEditSession(FabricAdapter.adapt(serverWorld))) {
                // The paste is placed at altarLocation. Air blocks in the schematic are skipped,
                // so the world's blocks at those spots stay as they are.
                Operation operation = new ClipboardHolder(clipboard)
                        .createPaste(editSession)
                        .to(FabricAdapter.adapt(altarLocation))
                        .ignoreAirBlocks(true)
                        .build();

                // The paste is run to completion inside the try block, which closes the edit
                // session afterwards.
                Operations.complete(operation);
            }

        } catch (IOException | WorldEditException e) {
            // Read and paste failures are only printed. regenerateSpawn then goes on to spawn the
            // item.
            e.printStackTrace();
        }
    }
}
