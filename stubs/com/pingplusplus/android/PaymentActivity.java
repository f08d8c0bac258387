// Stand-in for the Ping++ payment screen (not served; a billing service). It takes the charge in
// the extra "com.pingplusplus.android.PaymentActivity.CHARGE" and answers at once, with RESULT_OK
// and the extra "pay_result": "cancel", that is unpaid. Only a test's own call of setNextResult
// can make the next answer another one, such as "success"; it goes back to "cancel" once given.
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PaymentActivity extends Activity {

    private static String nextResult = "cancel";

    /** For tests: the pay_result of the next payment ("success", "fail", "cancel" or "invalid"). */
    public static void setNextResult(String result) {
        nextResult = result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The charge extra is never read, unlike Ping++, which opens the payment channel that the
        // charge names.
        Intent result = new Intent();
        result.putExtra("pay_result", nextResult);
        nextResult = "cancel";
        setResult(RESULT_OK, result);
        finish();
    }
}
