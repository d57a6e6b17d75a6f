/*
 * Holds the static tables that every GemItem constructor fills: registry id to gem, each primary
 * and secondary ability key to gem, and the stacks shown in the mod's item group. initialize
 * registers that group. Its icon is items.getFirst(), which throws on an empty list, so at least
 * one gem must be constructed before the icon is requested.
 */
package com.zalvono.mysticsmpgems.items;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class GemItemGroup {
    public static Map<String,GemItem> gemItems = new HashMap<>();
    public static Map<String, GemItem> gemAbilities = new HashMap<>();
    public static List<class_1799> items = new ArrayList<>();
    public static class_1761 GEM_ITEM_GROUP;

    public static void initialize(){
        GEM_ITEM_GROUP = class_2378.method_10230(class_7923.field_44687, class_2960.method_60655("mysticsmpgems", "gem_group"), FabricItemGroup.builder()
                .method_47320(() -> items.getFirst())
                .method_47321(class_2561.method_43471("itemGroup.mysticsmpgems.gem_group"))
                .method_47317((displayContext, entries) -> {
                    // Lists every gem stack in the order the gems were constructed.
                    for (class_1799 itemStack : items) {
                        entries.method_45420(itemStack);
                    }
                })
                .method_47324());
    }
}
