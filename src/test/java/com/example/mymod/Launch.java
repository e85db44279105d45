/*
 * Gives each start a new temporary game folder, optionally seeded with a config file. It captures
 * everything printed while a step runs, so tests can assert on the output.
 */
package com.example.mymod;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.main.Main;

/** Starts the mod through the stand-in launcher and types lines into it, as a user does; returns what was printed. */
class Launch {
/**
 * The game folder of the latest start, read by tests; it changes whenever any test class starts
 * again.
 */
static Path dir;

interface Step { void run() throws Exception; }

static String start(String language, String config) throws Exception {
dir = Files.createTempDirectory("pm");
// With no config given, the folder has no config file, and the load test sees the mod write its
// defaults.
if (config != null) {
Files.createDirectories(dir.resolve("config"));
Files.writeString(dir.resolve("config/pm-common.toml"), config);
}
return printed(() -> Main.start("com.example.mymod.MyMod", dir, "Dev", language));
}

static String type(String... lines) throws Exception {
return printed(() -> { for (String line : lines) Main.type(line); });
}

private static String printed(Step step) throws Exception {
PrintStream out = System.out;
ByteArrayOutputStream buffer = new ByteArrayOutputStream();
// UTF-8 keeps Cyrillic output intact in the buffer.
System.setOut(new PrintStream(buffer, true, StandardCharsets.UTF_8));
try {
step.run();
} finally {
System.setOut(out);
}
return buffer.toString(StandardCharsets.UTF_8);
}
}
