// Stand-in for PictureSelector (com.luck.picture.lib), which can't be had here (not on Maven Central).
// Written from its callers in app/magical; only what they use, under the (obfuscated) names they use.
package com.luck.picture.lib;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.luck.picture.lib.adapter.PicturePreviewAdapter;

/** The full-screen preview: pages (B) filled by the adapter (C), opened at position G. */
public class PictureSelectorPreviewFragment extends Fragment {
    /** The page adapter. */
    public PicturePreviewAdapter C = new PicturePreviewAdapter();
    /** The pager. */
    public ViewPager2 B;
    /** The position the preview was opened at. */
    public int G;
    /** Whether the list has a camera item in front, which shifts positions by one. */
    public boolean K;
    /** Whether the preview was opened from inside the selector. */
    public boolean L;

    /** Whether there is a selector page under this preview to go back to. */
    public boolean L() {
        return isAdded() && getParentFragmentManager().getBackStackEntryCount() > 0;
    }

    /** Ends the preview by closing its activity. */
    public void p() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /** Ends the preview by going back to the selector page under it. */
    public void u() {
        if (isAdded()) {
            getParentFragmentManager().popBackStack();
        }
    }
}
