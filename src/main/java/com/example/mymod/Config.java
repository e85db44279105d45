/*
 * Builds the common configuration spec once, in a static initializer: two boolean switches, both
 * defaulting to true, sit under a "general" section, and COMMON_CONFIG holds the finished spec.
 */
package com.example.mymod;

import net.minecraftforge.common.ForgeConfigSpec;

public class Config {

    public static final ForgeConfigSpec COMMON_CONFIG;

    // Настройка, включающая/выключающая журнал сообщений
    public static final ForgeConfigSpec.BooleanValue ENABLE_MESSAGE_LOG;
    public static final ForgeConfigSpec.BooleanValue ENABLE_SHAKING_TEXT;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();

        builder.comment("PM configuration").push("general");

        ENABLE_MESSAGE_LOG = builder
                .comment("Enable message log")
                .define("enableMessageLog", true);
        ENABLE_SHAKING_TEXT = builder
                .comment("Enable shaking text effect")
                .define("enableShakingText", true);

        // The pop closes the section opened by push; keys defined after it would land outside
        // "general".
        builder.pop();

        COMMON_CONFIG = builder.build();
    }
}
