/*
 * Gives this gem two abilities. The primary launches a fireball just in front of the player. The
 * secondary damages entities in a band around the caster once a second while particle rings expand
 * outward. The secondary runs as two self-rescheduling chains, scheduleFirewallDamage and
 * spawnExpandingRingRecursive. Each chain sleeps on a fresh thread and then queues its next step
 * on the server thread, so world access stays on that thread. Both chains follow the caster's
 * current position and end once the gamerule duration has passed.
 */
package com.zalvono.mysticsmpgems.gems;

import com.zalvono.mysticsmpgems.MysticGameruleRegistry;
import com.zalvono.mysticsmpgems.items.GemItem;
import com.zalvono.mysticsmpgems.util.GemData;
import com.zalvono.mysticsmpgems.util.IEntityDataSaver;

import java.util.List;

import net.minecraft.class_1259;
import net.minecraft.class_1309;
import net.minecraft.class_1674;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.server.MinecraftServer;

public class RedGem extends GemItem {
  public RedGem() {
    super("red_gem", "red_ability", true, class_1259.class_1260.field_5784, "");
  }

  @Override
  public void executeAbilityPassive(class_3222 player, MinecraftServer server) {}

  @Override
  public void stopAbilityPassive(class_3222 player, MinecraftServer server) {}

  @Override
  public void executeAbilityPrimary(class_3222 player, MinecraftServer server) {
    class_3218 playerWorld = server.method_3847(player.method_37908().method_27983());

    class_1674 fireball = new class_1674(playerWorld, player, player.method_5720(), 0);

    class_243 playerPos = player.method_19538();
    class_243 lookDirection = player.method_5720();

    // The spawn point is 1.5 blocks ahead along only the horizontal part of the look vector,
    // raised above the feet by method_18381 for the player's method_18376; looking along +x puts
    // it at x + 1.5.
    fireball.method_5814(
        playerPos.field_1352 + lookDirection.field_1352 * 1.5,
        playerPos.field_1351 + player.method_18381(player.method_18376()),
        playerPos.field_1350 + lookDirection.field_1350 * 1.5);

    playerWorld.method_8649(fireball);

    playerWorld.method_47967(
        null,
        player.method_23317(),
        player.method_23318(),
        player.method_23321(),
        class_3417.field_14970,
        class_3419.field_15248,
        1f,
        1f,
        -1L);
    // The cooldown gamerule times 60 is stored under the primary key, e.g. 3 becomes 180.
    GemData.setAbilityCooldown(
        (IEntityDataSaver) player,
        playerWorld
                .method_64395()
                .method_8356(MysticGameruleRegistry.MYSTIC_RED_ABILITY_COOLDOWN)
            * 60,
        ABILITY_KEY);
    damage(this.asItem(), player, playerWorld);
  }

  @Override
  public void executeAbilitySecondary(class_3222 player, MinecraftServer server) {
    class_3218 playerWorld = server.method_3847(player.method_37908().method_27983());
    // The duration in seconds bounds both chains; the damage gamerule is an int widened to float
    // and applied once per second.
    int duration =
        playerWorld
            .method_64395()
            .method_8356(MysticGameruleRegistry.MYSTIC_RED_SECONDARY_ABILITY_DURATION);
    float damage =
        playerWorld
            .method_64395()
            .method_8356(MysticGameruleRegistry.MYSTIC_RED_SECONDARY_ABILITY_DPS);

    // Both chains start from one task queued on the server thread, and the ring's start time is
    // taken when that task runs.
    server.execute(
        () -> {
          spawnExpandingRing(playerWorld, 8, duration, System.currentTimeMillis(), player);
          scheduleFirewallDamage(playerWorld, player, damage, duration, 0);
        });

    playerWorld.method_43128(
        null,
        player.method_23317(),
        player.method_23318(),
        player.method_23321(),
        class_3417.field_14993,
        class_3419.field_15248,
        1f,
        1f);

    // The secondary has its own cooldown gamerule and its own key.
    GemData.setAbilityCooldown(
        (IEntityDataSaver) player,
        playerWorld
                .method_64395()
                .method_8356(MysticGameruleRegistry.MYSTIC_RED_SECONDARY_ABILITY_COOLDOWN)
            * 60,
        ABILITY_SECONDARY_KEY);
    damage(this.asItem(), player, playerWorld);
  }

  /**
   * Each call deals one round of damage and then arranges the next call one second later, so
   * rounds run for currentSecond 0 through duration - 1. Duration 5 gives five rounds, and the
   * call with 5 returns at once; a duration of 0 or less gives none.
   */
  private static void scheduleFirewallDamage(
      class_3218 world, class_3222 caster, float damage, int duration, int currentSecond) {
    if (currentSecond >= duration) return; // Stop scheduling when duration is reached

    // The centre is recomputed every round, so the damage zone moves with the caster.
    class_243 center = caster.method_19538().method_1031(0, 1.2, 0);

    // Get all entities in a 16x4x16 bounding box (centered on the player)
    List<class_1309> nearbyEntities =
        world.method_8390(
            class_1309.class,
            new class_238(
                center.method_1031(-8, -2, -8), // Offset min corner
                center.method_1031(8, 2, 8) // Offset max corner
                ),
            candidate -> {
              // Only entities farther than 2.5 and at most 8 blocks from the centre are hit. This
              // forms a band whose inner edge matches the ring's starting radius; the box limits
              // the search to 2 blocks above and below.
              double distance = candidate.method_19538().method_1022(center);
              return distance > 2.5 && distance <= 8 && !candidate.equals(caster);
            });

    // Apply damage
    for (class_1309 entity : nearbyEntities) {
      // Every entity in the band takes the full amount each round, and then method_5639 is called
      // with 2.
      entity.method_64397(world, world.method_48963().method_48813(), damage);
      entity.method_5639(2);
    }

    // Run next tick in main thread
    // Schedule the next tick (1 second later)
    new Thread(
            () -> {
              try {
                // The sleep happens off the server thread, and the next round is handed back to
                // the server with execute.
                Thread.sleep(1000);
                world.method_8503().execute(() -> scheduleFirewallDamage(world, caster, damage, duration, currentSecond + 1));
              } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
              }
            })
        .start();
  }

  private static void spawnExpandingRing(
      class_3218 world, int maxRadius, int duration, long startTime, class_3222 caster) {
    spawnExpandingRingRecursive(world, 2.5, maxRadius, duration, startTime, caster);
  }

  /**
   * Grows the ring by 0.5 about every 100 ms: 2.5, 3.0 and so on up to 7.5 makes eleven rings.
   * Reaching 8 with time left starts a new pulse at 2.5 with the same startTime. Once duration
   * seconds have passed since startTime, the chain stops whatever the radius.
   */
  private static void spawnExpandingRingRecursive(
      class_3218 world,
      double currentRadius,
      int maxRadius,
      int duration,
      long startTime,
      class_3222 caster) {

    if (currentRadius >= maxRadius
        || System.currentTimeMillis() - startTime >= duration * 1000L) {
      if (currentRadius >= maxRadius
          && System.currentTimeMillis() - startTime < duration * 1000L) {
        spawnExpandingRing(world, maxRadius, duration, startTime, caster);
      }
      return; // Stop growing when duration is reached
    }

    // The ring sits 0.5 above the caster's feet and follows the caster.
    class_243 center = caster.method_19538().method_1031(0, 0.5, 0);

    // Generate particle ring manually
    spawnRing(world, currentRadius, center);

    // Schedule next iteration (slower expansion)
    new Thread(
            () -> {
              try {
                Thread.sleep(100); // Adjust to slow down expansion
                world.method_8503()
                    .execute(
                        () ->
                            spawnExpandingRingRecursive(
                                world, currentRadius + 0.5, maxRadius, duration, startTime, caster));
              } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
              }
            })
        .start();
  }

  /**
   * Places one particle at each angle 0, 0.1, … 6.2 radians, 63 points in all, on a flat circle at
   * the centre's height; larger rings get the same count, so their points lie further apart.
   */
  private static void spawnRing(class_3218 world, double radius, class_243 center) {
    double angleStep = 0.1;

    for (double i = 0; i < 2 * Math.PI; i += angleStep) {
      double x = Math.cos(i) * radius;
      double z = Math.sin(i) * radius;

      world.method_65096(
          class_2398.field_11240,
          center.field_1352 + x,
          center.field_1351,
          center.field_1350 + z,
          0,
          0,
          0,
          0,
          1.0);
    }
  }
}
