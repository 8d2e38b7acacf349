package com.xsolla.android.store;

import com.xsolla.android.store.callbacks.CreateOrderCallback;
import com.xsolla.android.store.callbacks.GetVirtualItemsCallback;
import com.xsolla.android.store.entity.response.items.VirtualItemsResponse;
import com.xsolla.android.store.entity.response.payment.CreateOrderResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

// Stand-in for Xsolla Store (a billing service, not rebuilt): it sells the items below, which tests
// fill as the shop's console would, and orders them for a logged-in user.
public class XStore {
    public static final List<VirtualItemsResponse.Item> items = new ArrayList<>();
    private static String authToken;

    /**
     * Project id ignored; getVirtualItems answers at once from the static list, where the Store
     * SDK fetches the project's items online.
     */
    public static void init(int projectId) {}
    public static void setAuthToken(String token) { authToken = token; }
    public static void getVirtualItems(GetVirtualItemsCallback callback) { callback.onSuccess(new VirtualItemsResponse(items)); }

    public static void createOrderByItemSku(CreateOrderCallback callback, String sku) {
        if (authToken == null) callback.onError(null, "Not authorized");
        else if (items.stream().noneMatch(item -> item.getSku().equals(sku))) callback.onError(null, "No item " + sku);
        else callback.onSuccess(new CreateOrderResponse(UUID.randomUUID().toString()));
    }
}
