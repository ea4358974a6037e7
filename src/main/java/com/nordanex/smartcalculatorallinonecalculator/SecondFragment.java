package com.nordanex.smartcalculatorallinonecalculator;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.y_2;

import base.ClickListener;

/**
 * The view is inflated without attaching to container, because the fragment's container attaches
 * the returned view itself.
 */
public class SecondFragment extends y_2 {
    @Override // androidx.fragment.app.y_2
    public final View w(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_second, container, false);
    }

    @Override // androidx.fragment.app.y_2
    public final void G(View view) {
        view.findViewById(R.id.button_second).setOnClickListener(new ClickListener(6, this));
    }
}
