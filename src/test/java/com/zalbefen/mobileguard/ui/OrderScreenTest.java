package com.zalbefen.mobileguard.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zalbefen.mobileguard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The order screen: each button opens the SMS composer with the operator's order text. */
@RunWith(RobolectricTestRunner.class)
public class OrderScreenTest {

    @Test
    public void subscribeAndUnsubscribeSendTheirSms() {
        PayActivity screen = Robolectric.buildActivity(PayActivity.class).setup().get();
        screen.findViewById(R.id.btn_provider_ktmf).performClick();
        Intent sms = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:10655810010", sms.getDataString());
        assertEquals("KTMF", sms.getStringExtra("sms_body"));
        screen.findViewById(R.id.btn_provider_tdmf).performClick();
        assertEquals("TDMF", shadowOf(screen).getNextStartedActivity().getStringExtra("sms_body"));
    }
}
