package mobile.security.pandora;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.zalbefen.mobileguard.ui.harass.HarassTestSupport;

import mobile.security.database.SMSBlockLogDal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The manifest's pandora SmsReceiver: with its SMS switch on, smart mode logs a stranger's SMS as blocked. */
@RunWith(RobolectricTestRunner.class)
public class SmsReceiverTest {
    @Test
    public void strangersSmsIsLoggedAsBlocked() {
        Application context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("mguard_config", 0).edit().putBoolean("sms_block_enabled", true).commit();
        Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED");
        sms.putExtra("pdus", new Object[] {HarassTestSupport.pdu("13511112222", "win a prize now")});
        context.sendOrderedBroadcast(sms, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, SMSBlockLogDal.getInstance(context).findByPhoneNumber("13511112222").size());
    }
}
