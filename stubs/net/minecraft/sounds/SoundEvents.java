// Stand-in for the game's SoundEvents: the two sounds the mod plays.
package net.minecraft.sounds;

import java.util.function.Supplier;

public class SoundEvents {
    public static final SoundEvent f_12497_ = new SoundEvent("f_12497_");
    public static final Supplier<SoundEvent> f_12490_ = () -> new SoundEvent("f_12490_");

    public record SoundEvent(String name) {}
}
