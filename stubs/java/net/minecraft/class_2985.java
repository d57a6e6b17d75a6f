// Stand-in for Minecraft's PlayerAdvancementTracker (class_2985): only what the mod and the host call.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public class class_2985 {
    private final class_3222 field_13391;
    private final Set<String> granted = new HashSet<>();

    public class_2985(class_3222 owner) {
        this.field_13391 = owner;
    }

    /** True when the criterion was not yet granted; the advancement is then made. */
    public boolean method_12878(class_8779 advancement, String criterion) {
        if (!granted.add(advancement.comp_1919() + "/" + criterion)) {
            return false;
        }
        Host.log(field_13391.describe() + " has made the advancement [" + advancement.comp_1919() + "]");
        return true;
    }
}
