// Stand-in for Minecraft's GoalSelector (class_1355): only what the mod and the host call. Each tick the goals run in priority order;
// a running goal holds its controls, so a later goal needing the same control waits.
package net.minecraft;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class class_1355 {
    private record Entry(int priority, class_1352 goal) {
    }

    private final List<Entry> goals = new ArrayList<>();
    private final Set<class_1352> running = new HashSet<>();

    public void method_6277(int priority, class_1352 goal) {
        goals.add(new Entry(priority, goal));
        goals.sort(Comparator.comparingInt(Entry::priority));
    }

    void tick() {
        EnumSet<class_1352.class_4134> held = EnumSet.noneOf(class_1352.class_4134.class);
        for (Entry entry : new ArrayList<>(goals)) {
            class_1352 goal = entry.goal();
            boolean free = goal.controls().stream().noneMatch(held::contains);
            boolean run = free && (running.contains(goal) ? goal.method_6266() : goal.method_6264());
            if (run) {
                running.add(goal);
                held.addAll(goal.controls());
                goal.method_6268();
            } else {
                running.remove(goal);
            }
        }
    }
}
