/*
 * Reports the GooglePlay value whenever the base class asks which Android platform is in use.
 */
package platform;

import main.PlatformBase;

public class Platform extends PlatformBase {
    @Override
    public PlatformBase.Platform getAndroidPlatform() {
        return PlatformBase.Platform.GooglePlay;
    }
}
