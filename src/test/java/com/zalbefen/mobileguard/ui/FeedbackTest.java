package com.zalbefen.mobileguard.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.communicate.CloudTestSupport;
import com.zalbefen.mobileguard.db.feedback.FeedbackDao;
import com.zalbefen.mobileguard.entry.MessageEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.CloudServer;

/** Feedback: the message goes to the server, support's reply comes back and is kept in FeedbackDao. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Before
    public void setUp() {
        CloudTestSupport.startServer();
    }

    @Test
    public void messageIsSentAndTheReplyKept() throws Exception {
        FeedbackActivityNew screen = Robolectric.buildActivity(FeedbackActivityNew.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_sendmessage)).setText("Scan is slow");
        screen.findViewById(R.id.send_button).performClick();
        CloudTestSupport.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(screen.getString(R.string.send_success), ShadowToast.getTextOfLatestToast());
        assertEquals("Scan is slow", CloudServer.feedback.get(0).getString("Message"));

        CloudServer.reply(0, "Fixed in the next version");
        Robolectric.buildActivity(FeedbackActivityNew.class).setup();
        CloudTestSupport.await(() -> FeedbackDao.getInstance().loadMessages().size() > 0);
        List<MessageEntity> kept = FeedbackDao.getInstance().loadMessages();
        assertEquals(1, kept.size());
        assertEquals("Fixed in the next version", kept.get(0).getMessage());
    }

    @Test
    public void oldFeedbackScreenSaysSent() throws Exception {
        FeedbackActivity screen = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.feedback_content_edit)).setText("Old screen works");
        screen.findViewById(R.id.feedback_submit_button).performClick();
        CloudTestSupport.await(() -> screen.isFinishing());
        assertEquals(screen.getString(R.string.feedback_result_success), ShadowToast.getTextOfLatestToast());
        assertEquals("Old screen works", CloudServer.feedback.get(0).getString("Message"));
    }

    @Test
    public void emptyMessageIsNotSent() throws Exception {
        FeedbackActivityNew screen = Robolectric.buildActivity(FeedbackActivityNew.class).setup().get();
        screen.findViewById(R.id.send_button).performClick();
        assertEquals("请输入反馈信息", ShadowToast.getTextOfLatestToast());
        assertTrue(CloudServer.feedback.isEmpty());
    }
}
