/*
 * Declares one static key per gem setting and fills them all in one registration pass, so each
 * world's game rules can tune every gem's cooldowns, ranges, strengths and durations while the
 * game runs. Until registerGameRules has run, every field is null. Afterwards each field holds the
 * key that Fabric's GameRuleRegistry returned, which is the handle for looking up that rule's
 * current value in a world. One rule is boolean and the rest are integer rules. All of them are
 * filed under the same category, each with the default written beside its registration.
 */
package com.zalvono.mysticsmpgems;

import net.fabricmc.fabric.api.gamerule.v1.GameRuleFactory;
import net.fabricmc.fabric.api.gamerule.v1.GameRuleRegistry;
import net.minecraft.class_1928;

/**
 * All members are static, and the fields are public and non-final so that registerGameRules can
 * assign them after the class has loaded; until then they stay null.
 */
public class MysticGameruleRegistry {

    /**
     * The only boolean rule; every other field below holds an integer rule key, because the type
     * argument differs only here.
     */
    public static class_1928.class_4313<class_1928.class_4310> MYSTIC_GEMS_BREAKABLE;
    /**
     * Blue has only a cooldown and a strength rule, while gems with SECONDARY fields get a
     * separate cooldown for that group, so the two abilities can be tuned apart.
     */
    public static class_1928.class_4313<class_1928.class_4312> MYSTIC_BLUE_ABILITY_COOLDOWN;
    public static class_1928.class_4313<class_1928.class_4312> MYSTIC_BLUE_ABILITY_STRENGTH;
    public static class_1928.class_4313<class_1928.class_4312> MYSTIC_CYAN_ABILITY_COOLDOWN;
    public static class_1928.class_4313<class_1928.class_4312> MYSTIC_CYAN_ABILITY_RADIUS;
    public static class_1928.class_4313<class_1928.class_4312> MYSTIC_CYAN_ABILITY_STRENGTH;
    public static class_1928.class_4313<class_1928.class_4312> MYSTIC_CYAN_ABILITY_DURATION;
    /**
     * Cyan's secondary splits into a jump pair and a fall pair, each with its own strength and
     * duration, giving four rules beyond its cooldown.
     */
    public static class_1928.class_4313<class_1928.class_4312> MYSTIC_CYAN_SECONDARY_ABILITY_COOLDOWN;
    public static class_1928.class_4313<class_1928.class_4312> MYSTIC_CYAN_SECONDARY_ABILITY_JUMP_STRENGTH;
    public static class_1928.class_4313<class_1928.class_4312> MYSTIC_CYAN_SECONDARY_ABILITY_JUMP_DURATION;
    public static class_1928.class_4313<class_1928.class_4312> MYSTIC_CYAN_SECONDARY_ABILITY_FALL_STRENGTH;
    public static class_1928.class_4313<class_1928.class_4312> MYSTIC_CYAN_SECONDARY_ABILITY_FALL_DURATION;
    public static class_1928.class_4313<class_1928.class_4312> MYSTIC_GREEN_ABILITY_COOLDOWN;
    public static class_1928.class_4313<class_1928.class_4312> MYSTIC_GREEN_ABILITY_RANGE;
    /**
     * Orange has eight rules: timing (cooldown, delay), reach (radius) and base-plus-multiplier
     * pairs for knockback and damage, plus a separate knockback multiplier for players.
     */
    public static class_1928.class_4313<class_1928.class_4312> MYSTIC_ORANGE_ABILITY_COOLDOWN;
    public static class_1928.class_4313<class_1928.class_4312> MYSTIC_ORANGE_ABILITY_DELAY;
    public static class_1928.class_4313<class_1928.class_4312> MYSTIC_ORANGE_ABILITY_RADIUS;
    public static class_1928.class_4313<class_1928.class_4312> MYSTIC_ORANGE_ABILITY_KNOCKBACK_BASE;
    public static class_1928.class_4313<class_1928.class_4312> MYSTIC_ORANGE_ABILITY_KNOCKBACK_MULTIPLIER;
    public static class_1928.class_4313<class_1928.class_4312> MYSTIC_ORANGE_ABILITY_KNOCKBACK_PLAYER_MULTIPLIER;
    public static class_1928.class_4313<class_1928.class_4312> MYSTIC_ORANGE_ABILITY_DAMAGE_BASE;
    public static class_1928.class_4313<class_1928.class_4312> MYSTIC_ORANGE_ABILITY_DAMAGE_MULTIPLIER;
    public static class_1928.class_4313<class_1928.class_4312> MYSTIC_PINK_ABILITY_COOLDOWN;
    public static class_1928.class_4313<class_1928.class_4312> MYSTIC_PINK_ABILITY_DURATION;
    public static class_1928.class_4313<class_1928.class_4312> MYSTIC_PINK_SECONDARY_ABILITY_COOLDOWN;
    public static class_1928.class_4313<class_1928.class_4312> MYSTIC_PINK_SECONDARY_ABILITY_RADIUS;

    public static class_1928.class_4313<class_1928.class_4312> MYSTIC_PINK_SECONDARY_ABILITY_DURATION;
    public static class_1928.class_4313<class_1928.class_4312> MYSTIC_PINK_SECONDARY_ABILITY_STRENGTH;
    public static class_1928.class_4313<class_1928.class_4312> MYSTIC_PURPLE_ABILITY_COOLDOWN;
    /**
     * A count rather than a time or distance; like every integer rule here it has no bounds, so
     * zero or a negative value can be set and reaches whatever reads it.
     */
    public static class_1928.class_4313<class_1928.class_4312> MYSTIC_PURPLE_ABILITY_SKELETON_COUNT;
    public static class_1928.class_4313<class_1928.class_4312> MYSTIC_PURPLE_ABILITY_BLINDNESS_DURATION;
    public static class_1928.class_4313<class_1928.class_4312> MYSTIC_PURPLE_ABILITY_BLINDNESS_RADIUS;
    public static class_1928.class_4313<class_1928.class_4312> MYSTIC_RED_ABILITY_COOLDOWN;
    public static class_1928.class_4313<class_1928.class_4312> MYSTIC_RED_SECONDARY_ABILITY_COOLDOWN;
    public static class_1928.class_4313<class_1928.class_4312> MYSTIC_RED_SECONDARY_ABILITY_DURATION;
    /**
     * Stored as a whole number like every integer rule here, so a per-second damage figure cannot
     * hold a fraction.
     */
    public static class_1928.class_4313<class_1928.class_4312> MYSTIC_RED_SECONDARY_ABILITY_DPS;
    public static class_1928.class_4313<class_1928.class_4312> MYSTIC_YELLOW_ABILITY_COOLDOWN;
    public static class_1928.class_4313<class_1928.class_4312> MYSTIC_YELLOW_ABILITY_DAMAGE;
    public static class_1928.class_4313<class_1928.class_4312> MYSTIC_YELLOW_ABILITY_PARALYSIS_DURATION;
    public static class_1928.class_4313<class_1928.class_4312> MYSTIC_YELLOW_ABILITY_RANGE;

    public static class_1928.class_4313<class_1928.class_4312> MYSTIC_YELLOW_SECONDARY_ABILITY_COOLDOWN;

    public static class_1928.class_4313<class_1928.class_4312> MYSTIC_YELLOW_SECONDARY_ABILITY_RANGE;



    /**
     * Each call passes the rule's stored name, the same category for all of them, and a
     * factory-built rule type carrying the default, then puts the returned key into the matching
     * field. onInitialize calls this once, right after loading the server config and before any
     * gem is constructed.
     */
    public static void registerGameRules() {
        // Register required game rules
        MYSTIC_GEMS_BREAKABLE = GameRuleRegistry.register("mysticGemsBreakable", class_1928.class_5198.field_24100,
                GameRuleFactory.createBooleanRule(false));

        // Integer rules are made with only a default, so no minimum or maximum is set and any int
        // is accepted; a world that has not set mysticBlueAbilityCooldown reads 10. The string is
        // the name saved with each world and used to change the rule, so renaming a string, unlike
        // renaming a field, means values saved under the old name are no longer read.
        MYSTIC_BLUE_ABILITY_COOLDOWN = GameRuleRegistry.register("mysticBlueAbilityCooldown", class_1928.class_5198.field_24100,
                GameRuleFactory.createIntRule(10));
        MYSTIC_BLUE_ABILITY_STRENGTH = GameRuleRegistry.register("mysticBlueAbilityStrength", class_1928.class_5198.field_24100,
                GameRuleFactory.createIntRule(20));

        // Cyan's primary cooldown and strength share the default 30 but are independent rules, so
        // changing one leaves the other at 30.
        MYSTIC_CYAN_ABILITY_COOLDOWN = GameRuleRegistry.register("mysticCyanAbilityCooldown", class_1928.class_5198.field_24100,
                GameRuleFactory.createIntRule(30));
        MYSTIC_CYAN_ABILITY_RADIUS = GameRuleRegistry.register("mysticCyanAbilityRadius", class_1928.class_5198.field_24100,
                GameRuleFactory.createIntRule(4));
        MYSTIC_CYAN_ABILITY_STRENGTH = GameRuleRegistry.register("mysticCyanAbilityStrength", class_1928.class_5198.field_24100,
                GameRuleFactory.createIntRule(30));
        MYSTIC_CYAN_ABILITY_DURATION = GameRuleRegistry.register("mysticCyanAbilityDuration", class_1928.class_5198.field_24100,
                GameRuleFactory.createIntRule(1));

        MYSTIC_CYAN_SECONDARY_ABILITY_COOLDOWN = GameRuleRegistry.register("mysticCyanSecondaryAbilityCooldown", class_1928.class_5198.field_24100,
                GameRuleFactory.createIntRule(10));
        // These four are registered duration before strength, the reverse of their declaration
        // order; each call assigns its own field, so the order does not change which key ends up
        // where.
        MYSTIC_CYAN_SECONDARY_ABILITY_JUMP_DURATION = GameRuleRegistry.register("mysticCyanSecondaryAbilityJumpDuration", class_1928.class_5198.field_24100,
                GameRuleFactory.createIntRule(3));
        MYSTIC_CYAN_SECONDARY_ABILITY_JUMP_STRENGTH = GameRuleRegistry.register("mysticCyanSecondaryAbilityJumpStrength", class_1928.class_5198.field_24100,
                GameRuleFactory.createIntRule(14));
        MYSTIC_CYAN_SECONDARY_ABILITY_FALL_DURATION = GameRuleRegistry.register("mysticCyanSecondaryAbilityFallDuration", class_1928.class_5198.field_24100,
                GameRuleFactory.createIntRule(15));
        // The only integer rule whose default is 0, so until a world sets it, a reader gets 0 for
        // the fall strength while the fall duration reads 15.
        MYSTIC_CYAN_SECONDARY_ABILITY_FALL_STRENGTH = GameRuleRegistry.register("mysticCyanSecondaryAbilityFallStrength", class_1928.class_5198.field_24100,
                GameRuleFactory.createIntRule(0));

        MYSTIC_GREEN_ABILITY_COOLDOWN = GameRuleRegistry.register("mysticGreenAbilityCooldown", class_1928.class_5198.field_24100,
                GameRuleFactory.createIntRule(10));
        // At 50, this is the largest range or radius default in the registry; the next largest is
        // the yellow secondary range at 30.
        MYSTIC_GREEN_ABILITY_RANGE = GameRuleRegistry.register("mysticGreenAbilityRange", class_1928.class_5198.field_24100,
                GameRuleFactory.createIntRule(50));

        // Orange defaults are cooldown 15, delay 5, radius 5, knockback base 1 with multiplier 2
        // and player multiplier 2, and damage base 1 with multiplier 30. Only the numbers are
        // stored here; combining a base with its multiplier happens where they are read.
        MYSTIC_ORANGE_ABILITY_COOLDOWN = GameRuleRegistry.register("mysticOrangeAbilityCooldown", class_1928.class_5198.field_24100,
                GameRuleFactory.createIntRule(15));
        MYSTIC_ORANGE_ABILITY_DELAY = GameRuleRegistry.register("mysticOrangeAbilityDelay", class_1928.class_5198.field_24100,
                GameRuleFactory.createIntRule(5));
        MYSTIC_ORANGE_ABILITY_RADIUS = GameRuleRegistry.register("mysticOrangeAbilityRadius", class_1928.class_5198.field_24100,
                GameRuleFactory.createIntRule(5));
        MYSTIC_ORANGE_ABILITY_KNOCKBACK_BASE = GameRuleRegistry.register("mysticOrangeAbilityKnockbackBase", class_1928.class_5198.field_24100,
                GameRuleFactory.createIntRule(1));
        MYSTIC_ORANGE_ABILITY_KNOCKBACK_MULTIPLIER = GameRuleRegistry.register("mysticOrangeAbilityKnockbackMultiplier", class_1928.class_5198.field_24100,
                GameRuleFactory.createIntRule(2));
        MYSTIC_ORANGE_ABILITY_KNOCKBACK_PLAYER_MULTIPLIER = GameRuleRegistry.register("mysticOrangeAbilityKnockbackPlayerMultiplier", class_1928.class_5198.field_24100,
                GameRuleFactory.createIntRule(2));
        MYSTIC_ORANGE_ABILITY_DAMAGE_BASE = GameRuleRegistry.register("mysticOrangeAbilityDamageBase", class_1928.class_5198.field_24100,
                GameRuleFactory.createIntRule(1));
        MYSTIC_ORANGE_ABILITY_DAMAGE_MULTIPLIER = GameRuleRegistry.register("mysticOrangeAbilityDamageMultiplier", class_1928.class_5198.field_24100,
                GameRuleFactory.createIntRule(30));

        // Pink has six rules: a primary with cooldown 40 and duration 10, then a secondary with
        // cooldown 60, radius 6, duration 5 and strength 9.
        MYSTIC_PINK_ABILITY_COOLDOWN = GameRuleRegistry.register("mysticPinkAbilityCooldown", class_1928.class_5198.field_24100,
                GameRuleFactory.createIntRule(40));
        MYSTIC_PINK_ABILITY_DURATION = GameRuleRegistry.register("mysticPinkAbilityDuration", class_1928.class_5198.field_24100,
                GameRuleFactory.createIntRule(10));

        MYSTIC_PINK_SECONDARY_ABILITY_COOLDOWN = GameRuleRegistry.register("mysticPinkSecondaryAbilityCooldown", class_1928.class_5198.field_24100,
                GameRuleFactory.createIntRule(60));
        MYSTIC_PINK_SECONDARY_ABILITY_RADIUS = GameRuleRegistry.register("mysticPinkSecondaryAbilityRadius", class_1928.class_5198.field_24100,
                GameRuleFactory.createIntRule(6));
        MYSTIC_PINK_SECONDARY_ABILITY_DURATION = GameRuleRegistry.register("mysticPinkSecondaryAbilityDuration", class_1928.class_5198.field_24100,
                GameRuleFactory.createIntRule(5));
        MYSTIC_PINK_SECONDARY_ABILITY_STRENGTH = GameRuleRegistry.register("mysticPinkSecondaryAbilityStrength", class_1928.class_5198.field_24100,
                GameRuleFactory.createIntRule(9));

        // Purple's cooldown of 60 ties with the pink and yellow secondary cooldowns as the highest
        // default here, alongside a skeleton count of 3 and blindness with duration 5 and radius
        // 8.
        MYSTIC_PURPLE_ABILITY_COOLDOWN = GameRuleRegistry.register("mysticPurpleAbilityCooldown", class_1928.class_5198.field_24100,
                GameRuleFactory.createIntRule(60));
        MYSTIC_PURPLE_ABILITY_SKELETON_COUNT = GameRuleRegistry.register("mysticPurpleAbilitySkeletonCount", class_1928.class_5198.field_24100,
                GameRuleFactory.createIntRule(3));
        MYSTIC_PURPLE_ABILITY_BLINDNESS_DURATION = GameRuleRegistry.register("mysticPurpleAbilityBlindnessDuration", class_1928.class_5198.field_24100,
                GameRuleFactory.createIntRule(5));
        MYSTIC_PURPLE_ABILITY_BLINDNESS_RADIUS = GameRuleRegistry.register("mysticPurpleAbilityBlindnessRadius", class_1928.class_5198.field_24100,
                GameRuleFactory.createIntRule(8));

        // Red's primary and secondary cooldowns both default to 12 but are separate rules, so
        // changing one leaves the other at 12.
        MYSTIC_RED_ABILITY_COOLDOWN = GameRuleRegistry.register("mysticRedAbilityCooldown", class_1928.class_5198.field_24100,
                GameRuleFactory.createIntRule(12));

        MYSTIC_RED_SECONDARY_ABILITY_COOLDOWN = GameRuleRegistry.register("mysticRedSecondaryAbilityCooldown", class_1928.class_5198.field_24100,
                GameRuleFactory.createIntRule(12));
        MYSTIC_RED_SECONDARY_ABILITY_DURATION = GameRuleRegistry.register("mysticRedSecondaryAbilityDuration", class_1928.class_5198.field_24100,
                GameRuleFactory.createIntRule(4));
        MYSTIC_RED_SECONDARY_ABILITY_DPS = GameRuleRegistry.register("mysticRedSecondaryAbilityDps", class_1928.class_5198.field_24100,
                GameRuleFactory.createIntRule(6));

        // Yellow's paralysis duration defaults to 1, its damage to 5 and its range to 10, a third
        // of the secondary's default range of 30.
        MYSTIC_YELLOW_ABILITY_COOLDOWN = GameRuleRegistry.register("mysticYellowAbilityCooldown", class_1928.class_5198.field_24100,
                GameRuleFactory.createIntRule(15));
        MYSTIC_YELLOW_ABILITY_DAMAGE = GameRuleRegistry.register("mysticYellowAbilityDamage", class_1928.class_5198.field_24100,
                GameRuleFactory.createIntRule(5));
        MYSTIC_YELLOW_ABILITY_PARALYSIS_DURATION = GameRuleRegistry.register("mysticYellowAbilityParalysisDuration", class_1928.class_5198.field_24100,
                GameRuleFactory.createIntRule(1));
        MYSTIC_YELLOW_ABILITY_RANGE = GameRuleRegistry.register("mysticYellowAbilityRange", class_1928.class_5198.field_24100,
                GameRuleFactory.createIntRule(10));

        MYSTIC_YELLOW_SECONDARY_ABILITY_COOLDOWN = GameRuleRegistry.register("mysticYellowSecondaryAbilityCooldown", class_1928.class_5198.field_24100,
                GameRuleFactory.createIntRule(60));
        MYSTIC_YELLOW_SECONDARY_ABILITY_RANGE = GameRuleRegistry.register("mysticYellowSecondaryAbilityRange", class_1928.class_5198.field_24100,
                GameRuleFactory.createIntRule(30));
    }
}
