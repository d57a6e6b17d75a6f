// Stand-in for Minecraft's PlayerEntityRenderer (class_1007): only what the mod and the host call. Runs its feature renderers with a
// player's render state.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1007 extends class_897<class_1657> implements class_3883<class_10055, class_591> {
    public final List<class_3887<class_10055, class_591>> features = new ArrayList<>();

    public class_1007(class_5617.class_5618 context) {
        super(context);
    }

    @SuppressWarnings("unchecked")
    public void addFeature(class_3887<?, ?> feature) {
        features.add((class_3887<class_10055, class_591>) feature);
    }

    public void render(class_10055 state, int light) {
        for (class_3887<class_10055, class_591> feature : features) {
            feature.method_4199(new class_4587(), new class_4597.class_4598(), light, state, 0.0F, 0.0F);
        }
    }
}
