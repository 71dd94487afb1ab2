/*
 * Inflates the second navigation screen, binds its two views by hand and wires its button to the
 * graph action that leads back to the first screen.
 */
package com.galvirio.wobblylife2021Walkthrough;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.ads.binding.FragmentSecondBinding;

/**
 * Shows a button and a text view bound through FragmentSecondBinding. The button navigates
 * back to FirstFragment.
 */
public class SecondFragment extends Fragment {

    /**
     * Holds the views only while they exist: it is set in onCreateView and cleared in
     * onDestroyView.
     */
    public FragmentSecondBinding binding;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        // The inflater is told not to attach, because the fragment manager places the returned
        // view in the container.
        View view = inflater.inflate(R.layout.fragment_second, container, false);
        // Bind the views by hand; a missing one is reported by its resource name
        int missingId = R.id.button_second;
        Button button = view.findViewById(R.id.button_second);
        // Each lookup first records its own id in missingId, so a failure reports the earliest
        // missing view. If the button is absent, the message names button_second.
        if (button != null) {
            missingId = R.id.textview_second;
            TextView textView = view.findViewById(R.id.textview_second);
            if (textView != null) {
                // The root view is cast to ConstraintLayout, so the layout's root must be of that
                // type.
                binding = new FragmentSecondBinding((ConstraintLayout) view, button, textView);
                return binding.root;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // binding is non-null here, because onCreateView either set it or threw.
        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NavHostFragment.findNavController(SecondFragment.this)
                        .navigate(R.id.action_secondFragment_to_firstFragment);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the destroyed views be collected while the fragment instance
        // is kept.
        binding = null;
    }

}
