/*
 * Base game activity that publishes itself in the static instance and holds the managers that
 * JSBHelper forwards game requests to, so it must be created before any such call. Activity
 * results are passed on to the Xsolla manager.
 */
package main;

import android.content.Intent;
import android.os.Bundle;

import com.cocos.lib.CocosActivity;

public abstract class AppActivityBase extends CocosActivity {
    public static AppActivityBase instance;

    public AdManagerBase adManager;
    public BillingManagerBase billingManager;
    public XsollaManagerBase xsollaManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;

        // The subclass must set all three fields; a null ad or Xsolla manager throws on the lines
        // just below, and billing gets no init here.
        createManagers();
        adManager.init();
        xsollaManager.init();
    }

    protected abstract void createManagers();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        xsollaManager.onActivityResult(requestCode, resultCode, data);
    }
}
