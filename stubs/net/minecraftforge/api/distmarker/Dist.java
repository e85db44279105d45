// Stand-in for Forge's Dist: which side of the game runs; the stand-in game is only a client.
package net.minecraftforge.api.distmarker;

public enum Dist { CLIENT }
