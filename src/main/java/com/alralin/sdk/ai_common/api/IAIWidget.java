/*
 * Offers the same widget as either fragment type, so hosts on androidx or framework fragments can
 * both embed it.
 */
package com.alralin.sdk.ai_common.api;

/**
 * A UI widget made by IAIWidgetFactory: its view lives in a support (androidx) fragment or in a
 * framework fragment, whichever the host app uses.
 */
public interface IAIWidget {
    androidx.fragment.app.Fragment getFragment();

    android.app.Fragment getFragment2();
}
