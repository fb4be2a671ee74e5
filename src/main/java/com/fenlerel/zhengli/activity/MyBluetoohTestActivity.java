/*
 * Plain AppCompatActivity that only inflates the activity_my_bluetooh_test layout when it is
 * created.
 */
package com.fenlerel.zhengli.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.fenlerel.zhengli.R;

public class MyBluetoohTestActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bluetooh_test);
    }
}
