/*
 * Outlast bound to a fragment. Release decides from the fragment and its ancestors: a finishing
 * host activity always releases the object. Otherwise, a state save keeps it, and it is released
 * only when the fragment or a parent fragment is being removed.
 */
package me.soldavio.rxpm.delegate.outlast.predefined;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import me.soldavio.rxpm.delegate.outlast.Outlast;
import me.soldavio.rxpm.delegate.outlast.Outlasting;

public class FragmentOutlast<T extends Outlasting> extends Outlast<T> {

    private Fragment fragment;

    public FragmentOutlast(Fragment fragment,
                           Outlasting.Creator creator,
                           Bundle savedState) {
        super(creator, savedState);
        this.fragment = fragment;
    }

    @Override
    protected boolean shouldRelease(boolean saved) {
        Fragment topFragment = fragment;
        // getActivity() is dereferenced directly, so this must run while the fragment is attached.
        boolean findByTag = topFragment.getActivity().isFinishing();
        if (findByTag) return true;
        // After a save since the last start or resume, removal alone does not release the object.
        if (saved) return false;
        Fragment parentFragment;
        findByTag = topFragment.isRemoving();
        parentFragment = topFragment.getParentFragment();
        // The fragment is also released when any of its parents is being removed
        while(!findByTag && parentFragment != null) {
            findByTag = parentFragment.isRemoving();
            parentFragment = parentFragment.getParentFragment();
        }

        return findByTag;
    }
}
