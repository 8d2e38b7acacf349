/*
 * Xsolla shop contract; the activity calls init and forwards its activity results.
 */
package main;

import android.content.Intent;

public abstract class XsollaManagerBase {
    public abstract void init();

    public abstract void purchase(String productId);

    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);
}
