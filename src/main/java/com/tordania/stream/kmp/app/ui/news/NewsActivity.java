/*
 * Hosts NewsFragment under a toolbar. onCreate binds the toolbar, sets it up with this screen's
 * title, and adds the fragment to the fragment container.
 */
package com.tordania.stream.kmp.app.ui.news;

import android.os.Bundle;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tordania.stream.kmp.app.R;
import com.tordania.stream.kmp.app.ui.BaseActivityWithToolbar;
import com.tordania.stream.kmp.app.widget.HasBasicToolbar;
import com.tordania.stream.kmp.app.widget.ToolbarBasicView;

/**
 * The news under the screen's toolbar.
 */
public class NewsActivity extends BaseActivityWithToolbar implements HasBasicToolbar {

    @Bind(R.id.toolbar)
    ToolbarBasicView toolbar;

    @Override
    public String getPageTitle() {
        return "News";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        ButterKnife.bind(this);
        setupToolbar(toolbar);
        toolbar.setHasToolbarCallback(this);
        toolbar.setTitleLabel(getPageTitle());
        // Adds the fragment only on a fresh start. After recreation the fragment manager restores
        // the earlier fragment, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, new NewsFragment()).commit();
        }
    }
}
