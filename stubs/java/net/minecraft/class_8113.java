// Stand-in for Minecraft's DisplayEntity (class_8113): only what the mod and the host call. A text display prints its text when it changes.
package net.minecraft;

public abstract class class_8113 extends class_1297 {
    protected class_8113(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    /**
     * Setters here discard values; Minecraft stores them on the entity.
     */
    public void method_48847(class_8114 mode) {
    }

    public void method_48849(class_4590 transformation) {
    }

    public void method_48872(float strength) {
    }

    public void method_48873(float width) {
    }

    public void method_48875(float height) {
    }

    public enum class_8114 {
        field_42407
    }

    public static class class_8123 extends class_8113 {
        private String text = "";

        public class_8123(class_1299<?> type, class_1937 world) {
            super(type, world);
        }

        public void method_48910(int background) {
        }

        public void method_48911(class_2561 text) {
            String shown = text.toColoredString();
            if (!shown.equals(this.text)) {
                Host.log(describe() + " text " + shown);
            }
            this.text = shown;
        }
    }
}
