package com.tordania.stream.kmp.app.ui;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of every screen of the app.
 */
public abstract class BaseActivity extends AppCompatActivity {
}
