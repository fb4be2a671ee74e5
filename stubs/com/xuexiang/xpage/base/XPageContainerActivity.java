package com.xuexiang.xpage.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/** Stand-in for XPage's container activity: shows the page class named in its intent. */
public class XPageContainerActivity extends XPageActivity {
    private static final String KEY_PAGE = "xpage_class";

    static Intent intent(Context context, Class<? extends XPageFragment> cls, Bundle args) {
        Intent intent = new Intent(context, XPageContainerActivity.class).putExtra(KEY_PAGE, cls.getName());
        if (args != null) {
            intent.putExtras(args);
        }
        return intent;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            try {
                openPage((Class<? extends XPageFragment>) Class.forName(getIntent().getStringExtra(KEY_PAGE)),
                        getIntent().getExtras());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
