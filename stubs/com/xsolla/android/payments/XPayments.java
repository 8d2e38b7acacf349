package com.xsolla.android.payments;

import android.content.Context;
import android.content.Intent;

import com.xsolla.android.payments.data.AccessToken;

// Stand-in for Xsolla Payments (a billing service, not rebuilt): the payment screen is only an intent;
// nothing pays on its own, and a result without data is a cancelled payment.
public class XPayments {
    public enum Status { COMPLETED, CANCELLED }

    public static IntentBuilder createIntentBuilder(Context context) { return new IntentBuilder(); }

    public static class IntentBuilder {
        private final Intent intent = new Intent("com.xsolla.android.payments.PAY");

        public IntentBuilder accessToken(AccessToken token) { intent.putExtra("token", token.getToken()); return this; }
        /**
         * Both flags are dropped; the SDK uses them to choose the sandbox and a WebView over the
         * browser.
         */
        public IntentBuilder isSandbox(boolean sandbox) { return this; }
        public IntentBuilder useWebview(boolean webview) { return this; }
        public Intent build() { return intent; }
    }

    public static class Result {
        private final String invoiceId;
        private final Status status;

        Result(String invoiceId, Status status) { this.invoiceId = invoiceId; this.status = status; }
        public String getInvoiceId() { return invoiceId; }
        public Status getStatus() { return status; }

        public static Result fromResultIntent(Intent data) {
            String status = data == null ? null : data.getStringExtra("status");
            return status == null ? new Result(null, Status.CANCELLED) : new Result(data.getStringExtra("invoiceId"), Status.valueOf(status));
        }
    }
}
