// Stand-in for React Native (com.facebook.react): a Fragment that would host a React component;
// with no JavaScript engine it shows a plain placeholder view.
package com.facebook.react;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class ReactFragment extends Fragment {
    public ReactFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (requireActivity().getApplication() instanceof ReactApplication) {
            ((ReactApplication) requireActivity().getApplication()).getReactNativeHost().getReactContext();
        }
        TextView view = new TextView(requireContext());
        view.setText("React Native view");
        return view;
    }
}
