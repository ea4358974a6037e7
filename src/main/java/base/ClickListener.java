package base;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.nordanex.smartcalculatorallinonecalculator.FirstFragment;
import com.nordanex.smartcalculatorallinonecalculator.SecondFragment;

/**
 * Click on a fragment's button: kind 5 (FirstFragment's button) shows SecondFragment in the same
 * container, kind 6 (SecondFragment's button) shows FirstFragment again.
 */
public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final Fragment fragment;

    public ClickListener(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment next = kind == 5 ? new SecondFragment() : new FirstFragment();
        int containerId = ((ViewGroup) fragment.requireView().getParent()).getId();
        fragment.getParentFragmentManager().beginTransaction().replace(containerId, next).commit();
    }
}
