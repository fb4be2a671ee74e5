package com.xuexiang.xpage.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/** Stand-in for XPage's XPageActivity: hosts fragment pages over the content view, with a back stack. */
public class XPageActivity extends AppCompatActivity {

    /** Shows the page in android.R.id.content; pages after the first go on the back stack. */
    public void openPage(Class<? extends XPageFragment> cls, Bundle args) {
        FragmentManager fm = getSupportFragmentManager();
        Fragment page = fm.getFragmentFactory().instantiate(getClassLoader(), cls.getName());
        page.setArguments(args);
        boolean first = fm.findFragmentById(android.R.id.content) == null;
        FragmentTransaction t = fm.beginTransaction()
                .replace(android.R.id.content, page, cls.getName());
        if (!first) {
            t.addToBackStack(cls.getName());
        }
        t.commit();
    }
}
