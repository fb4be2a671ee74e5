package com.xuexiang.xpage.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.xuexiang.xpage.annotation.Page;

import java.io.Serializable;

/** Stand-in for XPage's XPageFragment: an AndroidX fragment page that opens and closes pages. */
public class XPageFragment extends Fragment {

    /** The @Page name, or the class's simple name. */
    public String getPageName() {
        Page page = getClass().getAnnotation(Page.class);
        return page != null && !page.name().isEmpty() ? page.name() : getClass().getSimpleName();
    }

    /** Opens the page in this activity (on the back stack), or in a new one if this activity is closing. */
    public void openPage(Class<? extends XPageFragment> cls, Bundle args) {
        FragmentActivity activity = requireActivity();
        if (activity instanceof XPageActivity && !activity.isFinishing()) {
            ((XPageActivity) activity).openPage(cls, args);
        } else {
            startActivity(XPageContainerActivity.intent(activity, cls, args));
        }
    }

    /** The value must be Serializable (String, boxed number, entity). */
    public void openPage(Class<? extends XPageFragment> cls, String key, Object value) {
        Bundle args = new Bundle();
        args.putSerializable(key, (Serializable) value);
        openPage(cls, args);
    }

    /** Opens the page in a new XPageContainerActivity. */
    public void openNewPage(Class<? extends XPageFragment> cls) {
        startActivity(XPageContainerActivity.intent(requireContext(), cls, null));
    }

    /** Goes back to the previous page, or closes the activity at the first page. */
    public void popToBack() {
        if (getParentFragmentManager().getBackStackEntryCount() > 0) {
            getParentFragmentManager().popBackStack();
        } else {
            requireActivity().finish();
        }
    }
}
