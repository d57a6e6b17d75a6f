// Stand-in for Minecraft's Vec3d (class_243): only what the mod and the host call.
package net.minecraft;

public class class_243 {
    public final double field_1352;
    public final double field_1351;
    public final double field_1350;

    public class_243(double x, double y, double z) {
        field_1352 = x;
        field_1351 = y;
        field_1350 = z;
    }

    public class_243 method_1019(class_243 other) {
        return method_1031(other.field_1352, other.field_1351, other.field_1350);
    }

    public class_243 method_1031(double x, double y, double z) {
        return new class_243(field_1352 + x, field_1351 + y, field_1350 + z);
    }

    public class_243 method_1021(double factor) {
        return new class_243(field_1352 * factor, field_1351 * factor, field_1350 * factor);
    }

    public double method_1022(class_243 other) {
        return Math.sqrt(squaredDistanceTo(other.field_1352, other.field_1351, other.field_1350));
    }

    public double squaredDistanceTo(double x, double y, double z) {
        double dx = field_1352 - x, dy = field_1351 - y, dz = field_1350 - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double method_10216() {
        return field_1352;
    }

    public double method_10214() {
        return field_1351;
    }

    public double method_10215() {
        return field_1350;
    }

    /**
     * The game prints the full values as (x, y, z), while this stub rounds to two places and drops
     * the brackets and commas.
     */
    @Override
    public String toString() {
        return String.format("%.2f %.2f %.2f", field_1352, field_1351, field_1350);
    }
}
