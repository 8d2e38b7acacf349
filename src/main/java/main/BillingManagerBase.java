/*
 * Store billing contract: load product info from JSON, buy by id, consume by token.
 */
package main;

public abstract class BillingManagerBase {
    public abstract void loadInApps(String json);

    public abstract void purchase(String productId);

    public abstract void consume(String productToken);
}
