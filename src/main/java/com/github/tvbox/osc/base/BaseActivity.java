/*
 * Base screen whose onCreate sets the subclass's layout before calling its init, so init can
 * already look up the views of that layout.
 */
package com.github.tvbox.osc.base;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

public abstract class BaseActivity extends ComponentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        init();
    }

    public abstract int getLayoutId();

    public abstract void init();
}
