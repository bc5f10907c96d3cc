package com.zalbefen.mobileguard.communicate;

import static org.junit.Assert.assertEquals;

import com.zalbefen.mobileguard.ui.splash.NewUISplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.CloudServer;

/** First start: the agreement screen registers the install's channel with the server. */
@RunWith(RobolectricTestRunner.class)
public class ChannelRegistrationTest {

    @Before
    public void setUp() {
        CloudTestSupport.startServer();
    }

    @Test
    public void channelIsRegisteredOnFirstStart() throws Exception {
        Robolectric.buildActivity(NewUISplashActivity.class).setup();
        CloudTestSupport.await(() -> CloudServer.registrations.size() > 0);
        assertEquals(1, CloudServer.registrations.size());
        assertEquals("PingTai", CloudServer.registrations.get(0).getString("Channel"));
    }
}
