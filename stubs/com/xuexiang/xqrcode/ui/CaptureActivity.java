package com.xuexiang.xqrcode.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for XQRCode's camera scan screen: the text a QR code holds is typed in, and OK returns it
 * as the scan result (extras result_type 1 with result_data, or result_type 2 when empty).
 */
public class CaptureActivity extends Activity {
    private static final int RESULT_SUCCESS = 1, RESULT_FAILED = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        TextView notice = new TextView(this);
        notice.setText("Stand-in for the camera QR scanner: type the text the QR code holds.");
        EditText input = new EditText(this);
        input.setHint("QR code text");
        Button ok = new Button(this);
        ok.setText("OK");
        ok.setOnClickListener(v -> {
            String text = input.getText().toString();
            Intent data = new Intent()
                    .putExtra("result_type", text.isEmpty() ? RESULT_FAILED : RESULT_SUCCESS)
                    .putExtra("result_data", text);
            setResult(RESULT_OK, data);
            finish();
        });
        root.addView(notice);
        root.addView(input);
        root.addView(ok);
        setContentView(root);
    }
}
