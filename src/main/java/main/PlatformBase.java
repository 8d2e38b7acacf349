/*
 * JSBHelper.getPlatform sends the constant's name, e.g. GooglePlay, to the game.
 */
package main;

public abstract class PlatformBase {
    public enum Platform {
        GooglePlay
    }

    public abstract Platform getAndroidPlatform();
}
