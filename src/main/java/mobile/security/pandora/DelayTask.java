/*
 * Background task that waits a given number of milliseconds and then undoes the muting
 * PhoneCallManager applied to an unknown caller. It reads and clears the manager's package-visible
 * fields stateSaved, api, incomingNumber, savedRingerMode and savedVibrateSetting. It then starts
 * the looping ringtone player with the matching contact's ringtone, or the default one. Clearing
 * stateSaved lets the manager's saveState capture fresh values on the next call.
 */
package mobile.security.pandora;

import android.net.Uri;
import android.os.AsyncTask;

import java.util.Map;

import mobile.security.utils.Log;

class DelayTask extends AsyncTask<Long, Integer, Integer>
{
    final PhoneCallManager manager;

    public DelayTask(PhoneCallManager manager)
    {
        this.manager = manager;
    }

    private void restoreState()
    {
        // Nothing is restored unless the manager actually muted the phone first.
        if (manager.stateSaved)
        {
            try {
                String ringtoneUri = manager.api.getRingtone();

                for (Map.Entry<String, String> entry : manager.api.getRingtoneMap())
                {
                    final String ringTone = entry.getValue();
                    // The first entry with a non-empty ringtone whose number key contains the
                    // incoming number wins. Matching is by substring, so a stored key 0101234
                    // matches an incoming 1234.
                    if (entry.getValue() != null && !entry.getValue().equals("")
                            && (entry.getKey().contains(manager.incomingNumber))) {
                        ringtoneUri = ringTone;
                        break;
                    }
                }

                Uri uri = Uri.parse(ringtoneUri);
                manager.api.playRingtone(uri);
            }
            catch (IllegalArgumentException e) {e.printStackTrace();}
            catch (SecurityException e) {e.printStackTrace();}
            catch (IllegalStateException e) {e.printStackTrace();}
            catch (Exception e) {e.printStackTrace();}
            finally {
                // Placed in finally so the saved ringer and vibrate settings come back even when
                // parsing the URI or playback throws.
                manager.api.setRingerMode(manager.savedRingerMode);
                manager.api.setVibrateSetting(
                        manager.savedVibrateSetting);
            }

            manager.stateSaved = false;
        }
    }

    protected Integer sleepThenRestore(Long... times) {
        try {
            // times[0] is the delay in milliseconds; PhoneCallManager passes 4000.
            Thread.sleep(times[0]);
        } catch (Exception e) {
            Log.logException("PhoneCallManager", e);
        } finally {
            // Restore runs even if the sleep is interrupted, so the phone is never left muted by
            // this task.
            restoreState();
        }
        return 0;
    }

    @Override
    protected Integer doInBackground(Long... params) {
        return this.sleepThenRestore(params);
    }

}
