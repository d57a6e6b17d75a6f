/*
 * Summons skeletons around the caster, blinds other players nearby, and keeps the skeletons from
 * targeting their summoner. executeAbilityPrimary spawns each skeleton and records its UUID under
 * the caster's UUID in the shared map. It may then start startSkeletonAI, a background thread that
 * every 250 ms queues a task on the server thread. That task prunes dead skeletons and retargets
 * the rest through findSkeletonTarget. The static query methods at the end read the same map, so
 * other code can tell whether an entity is a summoned skeleton and which summoner owns it.
 */
package com.zalvono.mysticsmpgems.gems;

import com.zalvono.mysticsmpgems.MysticGameruleRegistry;
import com.zalvono.mysticsmpgems.items.GemItem;
import com.zalvono.mysticsmpgems.util.GemData;
import com.zalvono.mysticsmpgems.util.IEntityDataSaver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1259;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1613;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.server.MinecraftServer;

public class PurpleGem extends GemItem {
  /**
   * Summoner UUID to the UUIDs of skeletons they summoned; a skeleton belongs to whichever
   * summoner's list contains it. Shared by the server thread and each AI thread, so concurrent.
   */
  private static final Map<UUID, List<UUID>> summonedSkeletons = new ConcurrentHashMap<>();

  public PurpleGem() {
    super("purple_gem", "purple_ability", false, class_1259.class_1260.field_5783, "");
  }

  /**
   * The passive and secondary hooks are empty, so executeAbilityPrimary is the only thing this gem
   * does.
   */
  @Override
  public void executeAbilityPassive(class_3222 player, MinecraftServer server) {}

  @Override
  public void stopAbilityPassive(class_3222 player, MinecraftServer server) {}

  @Override
  public void executeAbilityPrimary(class_3222 player, MinecraftServer server) {
    class_3218 playerWorld = server.method_3847(player.method_37908().method_27983());

    // All three gamerules are read on every cast, so a changed value applies from the next use.
    int skeletonCount =
        playerWorld
            .method_64395()
            .method_8356(MysticGameruleRegistry.MYSTIC_PURPLE_ABILITY_SKELETON_COUNT);
    int blindnessDuration =
        playerWorld
            .method_64395()
            .method_8356(MysticGameruleRegistry.MYSTIC_PURPLE_ABILITY_BLINDNESS_DURATION);
    int blindnessRadius =
        playerWorld
            .method_64395()
            .method_8356(MysticGameruleRegistry.MYSTIC_PURPLE_ABILITY_BLINDNESS_RADIUS);

    // The radius is squared before comparing with method_5858, so radius 10 admits values up to
    // 100; the caster is excluded.
    List<class_3222> nearbyPlayers =
        playerWorld.method_18766(
            nearby ->
                !nearby.equals(player)
                    && nearby.method_5858(player) <= (blindnessRadius * blindnessRadius));
    for (class_3222 nearbyPlayer : nearbyPlayers) {
      // Duration is given in seconds and multiplied by 20 to get ticks, e.g. 5 becomes 100;
      // amplifier 0 is the lowest level.
      nearbyPlayer.method_6092(
          new class_1293(class_1294.field_5919, blindnessDuration * 20, 0, false, false));
    }

    // Uses the caster's existing list, or a fresh one that is only stored by the put below. Dead
    // or unloaded UUIDs are pruned first, so the size check after spawning counts only live
    // skeletons.
    List<UUID> skeletonList = summonedSkeletons.getOrDefault(player.method_5667(), new ArrayList<>());
    skeletonList.removeIf(
        uuid -> {
          class_1297 skeletonEntity = playerWorld.method_14190(uuid);
          return skeletonEntity == null || !skeletonEntity.method_5805();
        });

    for (int i = 0; i < skeletonCount; i++) {
      // Picks a random point up to 5 blocks away horizontally; its height is replaced below by the
      // top of that column.
      class_243 spawnPos = getRandomLocationAround(player.method_19538(), 5.0);
      // The int casts truncate toward zero, so x = -3.7 lands in block column -3 rather than -4.
      class_2338 blockPos =
          new class_2338((int) spawnPos.field_1352, (int) spawnPos.field_1351, (int) spawnPos.field_1350);

      // highestY is read from the world's heightmap for this column, and the skeleton is placed
      // one block above it at the column's centre (+0.5 on x and z).
      int highestY =
          playerWorld.method_8624(
              class_2902.class_2903.field_13202, blockPos.method_10263(), blockPos.method_10260());
      class_243 finalPos =
          new class_243(
              blockPos.method_10263() + 0.5, highestY + 1, blockPos.method_10260() + 0.5);

      class_1613 skeleton = new class_1613(class_1299.field_6137, playerWorld);
      skeleton.method_33574(finalPos);
      skeleton.method_5673(class_1304.field_6173, class_1799.field_8037);
      skeleton.method_5673(class_1304.field_6171, class_1799.field_8037);
      skeleton.method_5673(class_1304.field_6169, new class_1799(class_1802.field_8267));
      skeleton.method_5946(class_1304.field_6169, 0f);

      // The target is chosen before this skeleton is spawned and before its UUID is added, so the
      // world search cannot pick the new skeleton itself, and skeletons already in the list are
      // excluded.
      class_1309 target = findSkeletonTarget(player, playerWorld, skeletonList);
      if (target != null) {
        skeleton.method_5980(target);
      }

      playerWorld.method_8649(skeleton);
      skeletonList.add(skeleton.method_5667());
    }

    // This put is what adds a first-time caster to the map, because getOrDefault does not store
    // its default.
    summonedSkeletons.put(player.method_5667(), skeletonList);

    // A thread starts only when the list holds exactly the skeletons just spawned. With 3 per cast
    // and no survivors the size is 3; with one survivor it is 4 and no thread starts. In that case
    // the loop already running for this caster still sees the entry and reads the updated list on
    // its next pass.
    if (skeletonList.size() == skeletonCount) {
      startSkeletonAI(playerWorld, player);
    }

    playerWorld.method_43128(
        null,
        player.method_23317(),
        player.method_23318(),
        player.method_23321(),
        class_3417.field_15200,
        class_3419.field_15248,
        1f,
        1f);
    // The cooldown gamerule is multiplied by 60 before being stored, e.g. 2 becomes 120.
    GemData.setAbilityCooldown(
        (IEntityDataSaver) player,
        playerWorld
                .method_64395()
                .method_8356(MysticGameruleRegistry.MYSTIC_PURPLE_ABILITY_COOLDOWN)
            * 60,
        ABILITY_KEY);
    damage(this.asItem(), player, playerWorld);
  }

  @Override
  public void executeAbilitySecondary(class_3222 player, MinecraftServer server) {}

  /**
   * Angle and distance are each drawn uniformly, so points gather more densely near the centre
   * than near the edge; Y is copied from the centre unchanged.
   */
  private static class_243 getRandomLocationAround(class_243 center, double radius) {
    Random random = new Random();
    double angle = random.nextDouble() * 2 * Math.PI;
    double distance = random.nextDouble() * radius;
    double x = center.field_1352 + Math.cos(angle) * distance;
    double z = center.field_1350 + Math.sin(angle) * distance;
    return new class_243(x, center.field_1351, z);
  }

  /**
   * Any player other than the summoner within 40 blocks (squared 1600) wins outright, and the
   * first in the world's list is returned rather than the nearest. Otherwise it returns the
   * closest living entity in the box that is neither the summoner nor a UUID in skeletonUuids, or
   * null. Only that list is excluded, so another summoner's skeletons can be chosen.
   */
  private static class_1309 findSkeletonTarget(
      class_3222 summoner, class_3218 world, List<UUID> skeletonUuids) {
    List<class_3222> nearbyPlayers =
        world.method_18766(
            nearby -> !nearby.equals(summoner) && nearby.method_5858(summoner) <= (40 * 40));

    if (!nearbyPlayers.isEmpty()) {
      return nearbyPlayers.get(0);
    }

    List<class_1309> nearbyEntities =
        world.method_8390(
            class_1309.class,
            new class_238(
                summoner
                    .method_19538()
                    .method_1031(-20, -8, -20), // Search area (radius ~20)
                summoner.method_19538().method_1031(20, 8, 20)),
            entity -> !skeletonUuids.contains(entity.method_5667()) && !entity.equals(summoner));

    // A linear scan keeps the smallest squared distance; on a tie the earlier entity stays.
    class_1309 closest = null;
    double closestDistance = Double.MAX_VALUE;

    for (class_1309 entity : nearbyEntities) {
      double distance = entity.method_5858(summoner);
      if (distance < closestDistance) {
        closest = entity;
        closestDistance = distance;
      }
    }
    return closest;
  }

  /**
   * The thread itself only sleeps and queues work; every world access happens inside the task
   * passed to execute, on the server thread.
   */
  private static void startSkeletonAI(class_3218 world, class_3222 summoner) {
    new Thread(
            () -> {
              try {
                // The loop runs until the summoner's entry disappears, which the cleanup below
                // does once every skeleton is dead, or until the server stops running tasks.
                while (summonedSkeletons.containsKey(summoner.method_5667()) && world.method_8503().method_3806()) {
                  Thread.sleep(250); // Update interval (4 times per second)

                  world.method_8503()
                      .execute(
                          () -> {
                            // The list is re-read on each pass because executeAbilityPrimary or
                            // removeSummonedSkeleton may have changed it; null means the entry was
                            // already removed.
                            List<UUID> skeletonUuids = summonedSkeletons.get(summoner.method_5667());
                            if (skeletonUuids == null) return;

                            // Filter out dead or missing skeletons
                            List<UUID> aliveSkeletons = new ArrayList<>(skeletonUuids);
                            // Only the copy is filtered, so the stored list stays as it was until
                            // the put or remove at the end of this task.
                            aliveSkeletons.removeIf(
                                uuid -> {
                                  class_1297 skeletonEntity = world.method_14190(uuid);
                                  return skeletonEntity == null || !skeletonEntity.method_5805();
                                });

                            // Process only alive skeletons
                            for (UUID skeletonUuid : aliveSkeletons) {
                              // The cast holds because executeAbilityPrimary is the only place
                              // that adds UUIDs, and it adds only class_1613 entities.
                              class_1613 skeleton = (class_1613) world.method_14190(skeletonUuid);
                              if (skeleton == null || !skeleton.method_5805()) continue;

                              class_1309 currentTarget = skeleton.method_5968();
                              if (currentTarget != null) {
                                UUID targetUuid = currentTarget.method_5667();
                                // A target that is the summoner or one of the summoner's live
                                // skeletons is cleared, so the check below picks a new one in the
                                // same pass.
                                if (targetUuid.equals(summoner.method_5667())
                                    || aliveSkeletons.contains(targetUuid)) {
                                  skeleton.method_5980(null);
                                }
                              }

                              if (skeleton.method_5968() == null) {
                                // Only skeletons left without a target get a new one; a target
                                // that passed the check above is kept.
                                class_1309 target = findSkeletonTarget(summoner, world, aliveSkeletons);
                                if (target != null
                                    && !target.method_5667().equals(summoner.method_5667())
                                    && !aliveSkeletons.contains(target.method_5667())) {
                                  skeleton.method_5980(target);
                                }
                              }
                            }

                            // Cleanup dead skeletons
                            if (aliveSkeletons.isEmpty()) {
                              // Removing the entry makes the outer while condition false at its
                              // next check, which ends the thread.
                              summonedSkeletons.remove(summoner.method_5667());
                            } else {
                              // Replacing the list with the filtered copy drops dead UUIDs, so the
                              // lookup methods below stop reporting them.
                              summonedSkeletons.put(summoner.method_5667(), aliveSkeletons);
                            }
                          });
                }
              } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
              }
            })
        .start();
  }

  /**
   * Scans every summoner's list, so the cost grows with the total number of summoned skeletons.
   */
  public static boolean isSummonedSkeleton(UUID skeletonUuid) {
    return summonedSkeletons.values().stream().anyMatch(list -> list.contains(skeletonUuid));
  }

  /**
   * Consults only the given player's list, returning false when that player has no entry.
   */
  public static boolean isSkeletonOwnedBy(UUID skeletonUuid, UUID playerUuid) {
    List<UUID> playerSkeletons = summonedSkeletons.get(playerUuid);
    return playerSkeletons != null && playerSkeletons.contains(skeletonUuid);
  }

  /**
   * Returns the first summoner whose list holds the UUID, or null when none does.
   */
  public static UUID getSkeletonOwner(UUID skeletonUuid) {
    for (Map.Entry<UUID, List<UUID>> entry : summonedSkeletons.entrySet()) {
      if (entry.getValue().contains(skeletonUuid)) {
        return entry.getKey();
      }
    }
    return null;
  }

  /**
   * Removes the UUID from every list but leaves the keys, even when a list becomes empty; a
   * running AI task for that summoner removes such a key on its next pass.
   */
  public static void removeSummonedSkeleton(UUID skeletonUuid) {
    summonedSkeletons.values().forEach(list -> list.remove(skeletonUuid));
  }

  /**
   * Returns the map's live key view, so the set changes as summoners are added or removed.
   */
  public static Set<UUID> getSummonerUuids() {
    return summonedSkeletons.keySet();
  }
}
