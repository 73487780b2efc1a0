package com.xm.ark.adcore.base.views.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The base of the SDK's screens
 */
public abstract class BaseActivity extends AppCompatActivity {
}
