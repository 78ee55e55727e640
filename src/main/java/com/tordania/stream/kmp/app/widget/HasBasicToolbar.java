package com.tordania.stream.kmp.app.widget;

/**
 * A screen under a ToolbarBasicView; its back button goes back on the screen.
 */
public interface HasBasicToolbar {
    void onBackPressed();
}
