/*
 * Concrete activity choosing the ad, billing and Xsolla manager implementations, then starting an
 * AFManager once base setup is done.
 */
package om;

import android.os.Bundle;

import main.AppActivityBase;

public class AppActivity extends AppActivityBase {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new AFManager().init();
    }

    @Override
    protected void createManagers() {
        adManager = new AdManager();
        billingManager = new BillingManager();
        xsollaManager = new XsollaManager();
    }
}
