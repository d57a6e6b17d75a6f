package com.zalvono.mysticsmpgems.managers;

import com.zalvono.mysticsmpgems.config.MysticServerConfigManager;

import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_18;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_26;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_4284;
import net.minecraft.class_4590;
import net.minecraft.class_5250;
import net.minecraft.class_7225;
import net.minecraft.class_7923;
import net.minecraft.class_8113;
import net.minecraft.server.MinecraftServer;

import org.joml.Quaternionf;
import org.joml.Vector3f;

/**
 * Manages the end game countdown functionality including starting, ticking, and managing the counter display.
 */
public class EndCountdownManager {

    private static boolean endCountdownStarted = false;
    private static boolean endCountdownFinished = false;
    /**
     * Counts down by one per tick call. The display treats 60 units as one second, so 18000 starts
     * at 05:00.
     */
    private static int endCountdownMaxDuration = 18000;
    private static int endCountdownCurrentDuration = endCountdownMaxDuration;
    private static class_8113.class_8123 countdownDisplay = null;


    /**
     * Starts the end countdown and spawns the countdown display.
     *
     * @param world The server world where the countdown should be displayed
     */
    public static void startEndCountdown(class_3218 world) {
        // This flag is what isEndCountdownStarted reports. It is set before the display exists.
        endCountdownStarted = true;
        final MinecraftServer SERVER = world.method_8503();
        final class_3218 OVERWORLD = SERVER.method_30002();
        final List<class_3222> PLAYERS = SERVER.method_3760().method_14571();

        for (class_3222 player : PLAYERS) {
            player.method_17356(class_3417.field_14792, class_3419.field_15250, 1.0f, 0.0f);
        }

        // The display always goes into the overworld, whatever world is passed.
        createCountDownDisplay(OVERWORLD);
    }

    /**
     * Ticks the end countdown, updating the display and handling countdown completion.
     *
     * @param world The server world where the countdown exists
     */
    public static void tickEndCountdown(class_3218 world) {
        // The counter only advances inside updateCountdownDisplay. Without a live display it stays
        // frozen.
        final MinecraftServer SERVER = world.method_8503();
        final class_3218 OVERWORLD = SERVER.method_30002();
        updateCountdownDisplay(OVERWORLD);
    }

    /**
     * Creates and spawns the visual countdown display (text display entity) in the world.
     *
     * @param world The server world to spawn the display in
     */
    private static void createCountDownDisplay(class_3218 world) {

        // A live display is reused, so starting twice never spawns a second entity.
        if(countdownDisplay != null && countdownDisplay.method_5805()){
            return;
        }

        // 1. create text display entity
        class_8113.class_8123 textDisplay = new class_8113.class_8123(class_1299.field_42457, world);

        // 2. set position
        textDisplay.method_23327(MysticServerConfigManager.altarLocationX + 0.5, MysticServerConfigManager.altarLocationY + 23, MysticServerConfigManager.altarLocationZ + 0.5);

        // 3. setting standard properties
        textDisplay.method_5648(false);
        textDisplay.method_48872(0.0f);
        textDisplay.method_48847(class_8113.class_8114.field_42407);
        textDisplay.method_48910(0);
        textDisplay.method_48873(5.0f);
        textDisplay.method_48875(5.0f);

        // 4. scaling
        class_4590 transformation = new class_4590(
                new Vector3f(0.0f, 0.0f, 0.0f),    // Translation
                new Quaternionf(),                  // Rotation
                new Vector3f(50.0f, 50.0f, 1.0f),  // Scale
                new Quaternionf()                   // Right Rotation
        );
        textDisplay.method_48849(transformation);

        // 5. spawns entity
        world.method_8649(textDisplay);

        // 6. remember entity for update
        countdownDisplay = textDisplay;

        // Renders straight away so the first value shows before the next tick. At 18000 this shows
        // 05:00 and moves the counter to 17999.
        updateCountdownDisplay(world);

    }

    /**
     * Updates the countdown display with the current remaining time.
     * Handles color gradients and settings based on configuration.
     * Also manages game state changes when countdown finishes.
     *
     * @param world The server world containing the countdown display
     */
    private static void updateCountdownDisplay(class_3218 world) {

        // Returning here also skips the decrement, so the countdown pauses rather than just
        // hiding.
        if(countdownDisplay == null || !countdownDisplay.method_5805()){
            return;
        }

        boolean multiColor = MysticServerConfigManager.multiColorCountdown;

        // The text is rebuilt only on whole-second values. Between them the previous text stays.
        if(endCountdownCurrentDuration % 60 == 0){

            // Example: 4500 gives 75 seconds, which is 1 minute and 15, shown as 01:15. Only two
            // minute digits exist, so 100 minutes or more would give a first digit above 9.
            int seconds = endCountdownCurrentDuration / 60;
            int restSeconds = seconds % 60;
            int minutes = (seconds - restSeconds) / 60;
            int minutesSecondEntry = minutes % 10;
            int minutesFirstEntry = (minutes - minutesSecondEntry) / 10;
            int secondsSecondEntry = restSeconds % 10;
            int secondsFirstEntry = (restSeconds - secondsSecondEntry) / 10;

            if(multiColor){
                class_5250 message = class_2561.method_43473();
                int baseColor1 = MysticServerConfigManager.firstDigitBaseColor;
                int baseColor2 = MysticServerConfigManager.secondDigitBaseColor;
                int baseColor3 = MysticServerConfigManager.thirdDigitBaseColor;
                int baseColor4 = MysticServerConfigManager.fourthDigitBaseColor;
                int baseColor5 = MysticServerConfigManager.endColor;

                // A digit fades only once every digit to its left is zero. The colour change
                // therefore moves left to right as the higher places run out.
                boolean previousZeroMin1 = minutesFirstEntry == 0; //is variabel one 0?
                boolean previousZeroMin2 = minutesSecondEntry == 0 && previousZeroMin1; //is variable two 0 and was variable one 0?
                boolean previousZeroSec1 = secondsFirstEntry == 0 && previousZeroMin2; //is variable three 0 and was variable two 0?

                // Each divider is that place's top value: 9 for units, 5 for tens of seconds. A
                // digit at its top value keeps its base colour.
                int finalColor1 = calculateGrayProgress(baseColor1, baseColor5, minutesFirstEntry, 1);
                int finalColor2 = previousZeroMin1 ? calculateGrayProgress(baseColor2, baseColor5, minutesSecondEntry, 9) : baseColor2;
                int finalColor3 = previousZeroMin2 ? calculateGrayProgress(baseColor3, baseColor5, secondsFirstEntry, 5) : baseColor3;
                int finalColor4 = previousZeroSec1 ? calculateGrayProgress(baseColor4, baseColor5, secondsSecondEntry, 9) : baseColor4;


                message.method_10852(class_2561.method_43470(String.valueOf(minutesFirstEntry)).method_10862(class_2583.field_24360.method_36139(finalColor1))); //first entry
                message.method_10852(class_2561.method_43470(String.valueOf(minutesSecondEntry)).method_10862(class_2583.field_24360.method_36139(finalColor2))); //second entry
                // The separator always uses the end colour.
                message.method_10852(class_2561.method_43470(":").method_10862(class_2583.field_24360.method_36139(baseColor5))); //dots
                message.method_10852(class_2561.method_43470(String.valueOf(secondsFirstEntry)).method_10862(class_2583.field_24360.method_36139(finalColor3))); //third entry
                message.method_10852(class_2561.method_43470(String.valueOf(secondsSecondEntry)).method_10862(class_2583.field_24360.method_36139(finalColor4))); //fourth entry

                countdownDisplay.method_48911(message);
            }
            else{
                class_2561 message = class_2561.method_43470(String.format("%d%d:%d%d",
                        minutesFirstEntry,
                        minutesSecondEntry,
                        secondsFirstEntry,
                        secondsSecondEntry));

                countdownDisplay.method_48911(message);
            }

        }

        // Checked after rendering, so 00:00 is shown before finishing. The counter is never
        // decremented below 0.
        if(endCountdownCurrentDuration <= 0){

            endCountdownFinished = true;

            countdownDisplay.method_5768(world);

            final MinecraftServer SERVER = world.method_8503();
            final List<class_3222> PLAYERS = SERVER.method_3760().method_14571();

            for(class_3222 player : PLAYERS){
                player.method_5648(false);
                player.method_31548().method_5448();
                player.method_6092(new class_1293(class_1294.field_5902, 60000, 3));
                // Needs AuraManager.registerAuras to have run. Otherwise BLOCK_REMOVE_AURA is null
                // here.
                player.method_6092(new class_1293(class_7923.field_41174.method_47983(AuraManager.BLOCK_REMOVE_AURA), 60000, 0));
                player.method_6092(new class_1293(class_1294.field_5907, 60000, 255, false, false));
                player.method_17356(class_3417.field_14981, class_3419.field_15250, 1.0f, 0.0f);
            }
        }
        else{
            endCountdownCurrentDuration -= 1;
        }

    }

    /**
     * Calculates an interpolated color between a base color and a target color based on progress.
     *
     * @param baseColor The starting color in RGB format
     * @param targetColor The ending color in RGB format
     * @param iteration Current iteration of the color change
     * @param divider Total number of iterations to reach the target color
     * @return The calculated intermediate color in RGB format
     */
    private static int calculateGrayProgress(int baseColor, int targetColor, int iteration, int divider) {

        // A zero digit goes straight to the target colour.
        if (iteration == 0) {
            return targetColor;
        }

        // Example: iteration 3 with divider 9 gives a ratio of about 0.667. The colour then lies
        // two-thirds of the way from base to target.
        float ratio = 1.0f - ((float) iteration / divider);

        // Only the low 24 bits are read. Any alpha byte is dropped, and the result carries none.
        int baseR = (baseColor >> 16) & 0xFF;
        int baseG = (baseColor >> 8) & 0xFF;
        int baseB = baseColor & 0xFF;

        int targetR = (targetColor >> 16) & 0xFF;
        int targetG = (targetColor >> 8) & 0xFF;
        int targetB = targetColor & 0xFF;

        // The cast truncates toward zero.
        int resultR = (int) (baseR + (targetR - baseR) * ratio);
        int resultG = (int) (baseG + (targetG - baseG) * ratio);
        int resultB = (int) (baseB + (targetB - baseB) * ratio);

        return (resultR << 16) | (resultG << 8) | resultB;
    }

    /**
     * Returns whether the end countdown has been started.
     *
     * @return true if the countdown has started, false otherwise
     */
    public static boolean isEndCountdownStarted() {
        return endCountdownStarted;
    }

    /**
     * Returns whether the end countdown has finished.
     *
     * @return true if the countdown has finished, false otherwise
     */
    public static boolean isEndCountdownFinished(){
        return endCountdownFinished;
    }

    /**
     * Saves the current state of the countdown to persistent world storage.
     *
     * @param world The server world to save the state to
     */
    private static void saveCountdownState(class_3218 world) {
        // Always stored in the overworld's persistent storage under "mystic_smp_endgame". Only the
        // started flag is written from here.
        MinecraftServer server = world.method_8503();
        class_3218 overworld = server.method_30002();
        class_26 persistentStateManager = overworld.method_17983();

        EndGameState state = persistentStateManager.method_17924(EndGameState.TYPE, "mystic_smp_endgame");
        state.setCountdownStarted(endCountdownStarted);
        state.method_80();
    }

    /**
     * Loads the countdown state from persistent world storage.
     *
     * @param world The server world to load the state from
     */
    private static void loadCountdownState(class_3218 world) {
        MinecraftServer server = world.method_8503();
        class_3218 overworld = server.method_30002();
        class_26 persistentStateManager = overworld.method_17983();

        EndGameState state = persistentStateManager.method_17924(EndGameState.TYPE, "mystic_smp_endgame");
        // Restores only the started flag. The remaining duration and finished flag stay as they
        // are in memory.
        endCountdownStarted = state.isCountdownStarted();
    }

    /**
     * Persistent state class for saving the countdown state.
     */
    private static class EndGameState extends class_18 {
        private boolean countdownStarted = false;
        private boolean endCountdownFinished = false;

        public static final class_18.class_8645<EndGameState> TYPE = new class_18.class_8645<>(
                EndGameState::new,
                (nbt, registryLookup) -> fromNbt(nbt),
                class_4284.field_19212
        );

        public EndGameState(){

        }

        public EndGameState(class_2487 nbt) {
            this.countdownStarted = nbt.method_10577("countdownStarted");
            this.endCountdownFinished = nbt.method_10577("countdownFinished");
        }

        @Override
        public class_2487 method_75(class_2487 nbtCompound, class_7225.class_7874 wrapperLookup) {
            nbtCompound.method_10556("countdownStarted", this.countdownStarted);
            nbtCompound.method_10556("countdownFinished", this.endCountdownFinished);
            return nbtCompound;
        }

        public static EndGameState fromNbt(class_2487 nbt) {
            return new EndGameState(nbt);
        }

        public boolean isCountdownStarted() {
            return countdownStarted;
        }

        public void setCountdownStarted(boolean started) {
            this.countdownStarted = started;
        }

        public boolean isCountdownFinished() { return endCountdownFinished; }

        public void setCountdownFinished(boolean finished) { this.endCountdownFinished = finished; }
    }
}
