package com.torvafen.chunshui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.LayoutInflater;

import app.ui.binding.ProgressOverlayBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResourcePipelineTest {
    @Test
    public void bindingInflatesItsLayoutByNumericId() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ProgressOverlayBinding binding = ProgressOverlayBinding.inflate(LayoutInflater.from(activity));
        assertEquals("activity_splash", activity.getResources().getResourceEntryName(2131492913));
        assertNotNull(binding.contentFrame);
        assertEquals(0x7f0902ab, binding.contentFrame.getId());
        assertEquals(com.torvafen.app_real.R.id.iv_top, binding.getRoot().findViewById(0x7f09018f).getId());
    }
}
