/*
 * With enableMessageLog = false written into a fresh config, /perfectmessage still shows its text.
 * Pressing the log key then prints neither the action-bar notice nor the window background.
 */
package com.example.mymod;

import static com.example.mymod.Launch.type;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ConfigTest {
@Test
void messageLogSwitchedOff() throws Exception {
Launch.start("en_us", "[general]\nenableMessageLog = false\n");
String out = type("/perfectmessage @s shown", "key N", "frame");
assertTrue(out.contains("text 'shown'"), out);
assertFalse(out.contains("[action bar]") || out.contains("window_background"), out);
}
}
