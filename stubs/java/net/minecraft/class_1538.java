// Stand-in for Minecraft's LightningEntity (class_1538): only what the mod and the host call.
package net.minecraft;

public class class_1538 extends class_1297 {
    private boolean cosmetic;

    public class_1538(class_1299<? extends class_1538> type, class_1937 world) {
        super(type, world);
    }

    @Override
    public String describe() {
        return super.describe() + (cosmetic ? " cosmetic" : "");
    }

    /**
     * This only changes the description here; in Minecraft a cosmetic bolt neither burns nor deals
     * damage.
     */
    public void method_29498(boolean cosmetic) {
        this.cosmetic = cosmetic;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (field_6012 > 2) {
            remove("faded");
        }
    }
}
