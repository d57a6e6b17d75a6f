/*
 * Every entity gets a compound tag, created lazily and exposed through IEntityDataSaver. It is
 * saved under the key mysticsmpgems.gem_data when the entity's data is written and restored when
 * it is read.
 */
package com.zalvono.mysticsmpgems.mixin;

import com.zalvono.mysticsmpgems.util.IEntityDataSaver;

import net.minecraft.class_1297;
import net.minecraft.class_2487;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1297.class)
public abstract class ModEntityDataSaverMixin implements IEntityDataSaver {

    private class_2487 persistentData;

    @Override
    public class_2487 getPersistentData() {
        // The tag is created on first access, so an entity that never touches it writes no extra
        // key.
        if(this.persistentData == null) {
            this.persistentData = new class_2487();
        }
        return persistentData;
    }

    @Inject(method = "writeNbt", at = @At("HEAD"))
    protected void injectWriteMethod(class_2487 nbt, CallbackInfoReturnable info) {
        if(persistentData != null) {
            nbt.method_10566("mysticsmpgems.gem_data", persistentData);
        }
    }

    @Inject(method = "readNbt", at = @At("HEAD"))
    protected void injectReadMethod(class_2487 nbt, CallbackInfo info) {
        // Type id 10 is the compound tag type in NBT. If the entry is missing or has another type,
        // the current value is left untouched.
        if (nbt.method_10573("mysticsmpgems.gem_data", 10)) {
            persistentData = nbt.method_10562("mysticsmpgems.gem_data");
        }
    }
}
