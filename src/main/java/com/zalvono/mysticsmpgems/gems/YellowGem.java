/*
 * Casts a ray from the player's view for two abilities. The primary spawns lightning at the hit
 * point, damages nearby entities and adds effects to players. The secondary moves the player to
 * the hit point. Both build the same ray, each with its range from its own gamerule. When the
 * ray's result type is not field_1332, they do nothing, set no cooldown and leave the item
 * undamaged.
 */
package com.zalvono.mysticsmpgems.gems;

import com.zalvono.mysticsmpgems.MysticGameruleRegistry;
import com.zalvono.mysticsmpgems.items.GemItem;
import com.zalvono.mysticsmpgems.util.GemData;
import com.zalvono.mysticsmpgems.util.IEntityDataSaver;
import com.zalvono.mysticsmpgems.util.PlayerTargetingUtil;

import java.util.List;

import net.minecraft.class_1259;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1538;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_5454;
import net.minecraft.server.MinecraftServer;

public class YellowGem extends GemItem {
  public YellowGem() {
    super("yellow_gem", "yellow_ability", true, class_1259.class_1260.field_5782, "");
  }

  @Override
  public void executeAbilityPassive(class_3222 player, MinecraftServer server) {}

  @Override
  public void stopAbilityPassive(class_3222 player, MinecraftServer server) {}

  @Override
  public void executeAbilityPrimary(class_3222 player, MinecraftServer server) {
    class_3218 playerWorld = server.method_3847(player.method_37908().method_27983());
    // The ray starts at method_5836 and ends at that point plus the method_5828 vector scaled by
    // range; the player is passed as the context entity.
    class_243 startPos = player.method_5836(1.0F);
    class_243 lookDirection = player.method_5828(1.0F);
    double range =
        playerWorld
            .method_64395()
            .method_8356(MysticGameruleRegistry.MYSTIC_YELLOW_ABILITY_RANGE);
    class_243 endPos = startPos.method_1019(lookDirection.method_1021(range));
    class_3965 hitResult =
      playerWorld.method_17742(
        new class_3959(
            startPos,
            endPos,
            class_3959.class_3960.field_17559,
            class_3959.class_242.field_1347,
            player));
    // All effects, the cooldown and the item damage sit inside this branch, so a miss costs
    // nothing.
    if (hitResult.method_17783() == class_239.class_240.field_1332) {
      class_243 targetPos = hitResult.method_17784();
      class_1538 lightning = new class_1538(class_1299.field_6112, playerWorld);
      lightning.method_24203(targetPos.field_1352, targetPos.field_1351, targetPos.field_1350);
      lightning.method_29498(true);
      playerWorld.method_8649(lightning);
      // Entities are collected within 2 blocks of the hit point, not of the player.
      List<class_1309> nearbyEntities =
          PlayerTargetingUtil.getLivingEntitiesInRadius(player, 2, targetPos);
      float damage =
          playerWorld
              .method_64395()
              .method_8356(MysticGameruleRegistry.MYSTIC_YELLOW_ABILITY_DAMAGE);
      // Seconds are converted to ticks, e.g. 3 becomes 60.
      int paralyzeDuration =
          playerWorld
                  .method_64395()
                  .method_8356(MysticGameruleRegistry.MYSTIC_YELLOW_ABILITY_PARALYSIS_DURATION)
              * 20;
      for (class_1309 entity : nearbyEntities) {
        // The caster is skipped by reference in case it stands within the radius of its own
        // strike.
        if (entity == player) continue;
        entity.method_64397(playerWorld, playerWorld.method_48963().method_48809(), damage);
        // Other living entities only take damage; players also receive two effects at amplifier 10
        // that last paralyzeDuration ticks.
        if (entity instanceof class_3222) {
          entity.method_6092(
              new class_1293(
                  class_1294.field_5909,
                  paralyzeDuration,
                  10,
                  false,
                  true));
          entity.method_6092(
              new class_1293(
                  class_1294.field_5901,
                  paralyzeDuration,
                  10,
                  false,
                  true));
        }
      }
      // The sound plays at the strike point rather than at the player.
      playerWorld.method_43128(
          null,
          targetPos.field_1352,
          targetPos.field_1351,
          targetPos.field_1350,
          class_3417.field_14865,
          class_3419.field_15248,
          1f,
          1f);
      GemData.setAbilityCooldown(
          (IEntityDataSaver) player,
          playerWorld
                  .method_64395()
                  .method_8356(MysticGameruleRegistry.MYSTIC_YELLOW_ABILITY_COOLDOWN)
              * 60,
          ABILITY_KEY);
      damage(this.asItem(), player, playerWorld);
    }
  }

  @Override
  public void executeAbilitySecondary(class_3222 player, MinecraftServer server) {
    class_3218 playerWorld = server.method_3847(player.method_37908().method_27983());
    class_243 startPos = player.method_5836(1.0F);
    class_243 lookDirection = player.method_5828(1.0F);
    double range =
        playerWorld
            .method_64395()
            .method_8356(MysticGameruleRegistry.MYSTIC_YELLOW_SECONDARY_ABILITY_RANGE);
    class_243 endPos = startPos.method_1019(lookDirection.method_1021(range));
    class_3965 hitResult =
        playerWorld.method_17742(
            new class_3959(
                startPos,
                endPos,
                class_3959.class_3960.field_17559,
                class_3959.class_242.field_1347,
                player));
    // This is the same hit check as the primary; on a miss the player stays where they are.
    if (hitResult.method_17783() == class_239.class_240.field_1332) {
      class_243 targetPos = hitResult.method_17784();
      // Moves the player to the exact hit point in the same world with zero velocity and the
      // current yaw and pitch; the transition callback does nothing.
      player.method_61275(
          new class_5454(
              playerWorld,
              targetPos,
              new class_243(0, 0, 0),
              player.method_36454(),
              player.method_36455(),
              new class_5454.class_9823() {
                public void onTransition(class_1297 entity) {}
              }));
      playerWorld.method_43128(
          null,
          player.method_23317(),
          player.method_23318(),
          player.method_23321(),
          class_3417.field_14879,
          class_3419.field_15248,
          1f,
          1f);
      // Particles mark both ends of the jump: startPos, captured before the move, and the target.
      playerWorld.method_65096(
          class_2398.field_11214, startPos.field_1352, startPos.field_1351,
          startPos.field_1350, 20, 0.5, 0.5, 0.5, 0.1);
      playerWorld.method_65096(
          class_2398.field_11214, targetPos.field_1352, targetPos.field_1351,
          targetPos.field_1350, 20, 0.5, 0.5, 0.5, 0.1);
      // The secondary cooldown gamerule times 60 is stored under its own key.
      GemData.setAbilityCooldown(
          (IEntityDataSaver) player,
          playerWorld
                  .method_64395()
                  .method_8356(MysticGameruleRegistry.MYSTIC_YELLOW_SECONDARY_ABILITY_COOLDOWN)
              * 60,
          ABILITY_SECONDARY_KEY);
      damage(this.asItem(), player, playerWorld);
    }
  }
}
