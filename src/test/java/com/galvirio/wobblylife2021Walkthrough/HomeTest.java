/*
 * Builds ThirdMain under Robolectric to check the native ad that NativeAdBinder places, the guide
 * button and the navigation between FirstFragment and SecondFragment. current reads the
 * destination shown in the nav host, and the main looper is idled after each click because the
 * fragment change lands later.
 */
package com.galvirio.wobblylife2021Walkthrough;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.ads.NativeAdBinder;

import com.facebook.ads.NativeAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home screen, its native ad and its fragments. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Test
    public void homeShowsTheNativeAdAndFirstFragmentAndOpensTheGuideList() {
        AppsController.facebookNativeId = "native-1";
        ThirdMain home = Robolectric.buildActivity(ThirdMain.class).setup().get();
        ViewGroup container = home.findViewById(R.id.native_ad_container);
        // The binder puts adView as the container's first child and fills native_ad_body from the
        // loaded ad's body text.
        assertSame(home.adView, container.getChildAt(0));
        assertEquals(home.nativeAd.getAdBodyText(), ((TextView) home.findViewById(R.id.native_ad_body)).getText().toString());
        assertTrue(current(home) instanceof FirstFragment);

        // guide is reached by clicking the view whose text is the guide string.
        Start.click(home, R.string.guide);
        assertEquals(SelectionsAcivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void nativeAdBinderIgnoresAnAdThatTheScreenDoesNotHold() {
        AppsController.facebookNativeId = "";
        ThirdMain home = Robolectric.buildActivity(ThirdMain.class).setup().get();
        // A NativeAd other than home.nativeAd reaches the binder; the binder must leave the
        // container empty and adView null.
        new NativeAdBinder(home).onAdLoaded(new NativeAd(home, "earlier"));
        assertEquals(0, ((ViewGroup) home.findViewById(R.id.native_ad_container)).getChildCount());
        assertNull(home.adView);
    }

    @Test
    public void fragmentsNavigateByTheGraphActions() {
        ThirdMain home = Robolectric.buildActivity(ThirdMain.class).setup().get();
        Start.click(home, R.string.next);
        shadowOf(home.getMainLooper()).idle();
        assertTrue(current(home) instanceof SecondFragment);
        Start.click(home, R.string.previous);
        shadowOf(home.getMainLooper()).idle();
        assertTrue(current(home) instanceof FirstFragment);
    }

    private static Fragment current(ThirdMain home) {
        // The nav host's child manager marks the shown destination as its primary navigation
        // fragment.
        return home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
