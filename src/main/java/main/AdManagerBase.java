/*
 * Ad service contract: init runs at activity creation; JSBHelper calls play.
 */
package main;

public abstract class AdManagerBase {
    public abstract void init();

    public abstract void play(String placementName);
}
