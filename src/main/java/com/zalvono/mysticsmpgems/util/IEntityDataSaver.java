/*
 * This interface gives access to the per-entity compound tag that ModEntityDataSaverMixin adds to
 * entities and saves with them.
 */
package com.zalvono.mysticsmpgems.util;

import net.minecraft.class_2487;

public interface IEntityDataSaver {
    class_2487 getPersistentData();
}
