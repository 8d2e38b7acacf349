/*
 * Application entry point that only defers to GameAppBase's startup.
 */
package om;

import main.GameAppBase;

public class GameApp extends GameAppBase {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
