/*
 * Runs the user points features: sign-in, sign-status, score, activity-score and rank queries,
 * plus the notice shown after points are earned. Each request method checks the connection and
 * sends the login config's phone number and an id to NetworkUtils. It also passes a callback
 * (UserPointsManager$1 to $5) that parses the reply and posts numbered messages to the caller's
 * Handler. The callbacks share this instance's loginConfig, where sign-in and activity-score
 * results store the total and rank, and rankList, where the rank query stores its list.
 * showSignResult turns a result entity into a toast or a dialog.
 */
package com.zalbefen.mobileguard.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.widget.TextView;
import android.widget.Toast;

import com.zalbefen.mobileguard.communicate.ConfigManager;
import com.zalbefen.mobileguard.communicate.NetworkUtils;
import com.zalbefen.mobileguard.entry.UserSignEntity;
import com.zalbefen.mobileguard.support.DialogFactory;
import com.zalbefen.mobileguard.ui.home.rank.PointRankEntity;
import com.soldabex.safe.ln.R;

import java.util.ArrayList;

import org.json.JSONException;

public class UserPointsManager {

    private static UserPointsManager instance;
    Context context;

    /**
     * Fixed ids passed to getActivityScore as its activityId; they are sent as given and not
     * checked here.
     */
    public static final String ACTIVITY_ID_1 = "1477036472696";

    public static final String ACTIVITY_ID_2 = "1479091570693";

    public static final String ACTIVITY_ID_3 = "1479092378075";

    public static final String ACTIVITY_ID_4 = "1479091629629";

    public static final String ACTIVITY_ID_5 = "1479451389278";

    public static final String ACTIVITY_ID_6 = "1479451434251";

    public static final String ACTIVITY_ID_7 = "1479451510232";

    public static final String ACTIVITY_ID_8 = "1479451830226";

    public static final String ACTIVITY_ID_9 = "1479451878946";

    public static final String ACTIVITY_ID_10 = "1479973376799";

    /**
     * Loaded once, in the constructor. Every request reads the phone number from it, and the
     * sign-in and activity-score callbacks write to it.
     */
    ConfigManager.LoginConfigguration loginConfig = null;
    ArrayList<PointRankEntity> rankList = null;

    private UserPointsManager(Context context){
        loginConfig = ConfigManager.getLoginConfig(context);
        this.context = context;
    }

    public static UserPointsManager getInstance(Context context){
        if(instance == null){
            synchronized (UserPointsManager.class){
                // If no instance exists and the context is null, nothing is created and this call
                // returns null. Once an instance exists, it keeps the first context, and later
                // arguments are ignored.
                if(instance == null && context != null)
                    instance = new UserPointsManager(context);
            }
        }
        return instance;
    }

    /**
     * 用户签到
     */
    public void signIn(final Handler handler, String userId) {
        // With no connection the request is skipped with no toast and no message. Only
        // fetchRankList shows a toast when offline.
        if (NetworkUtils.isNetworkConnected(context)) {
            try {
                // On success the callback also stores the new total and rank and chains a
                // sign-status query, so the handler can receive what 8 and then what 1 or 2.
                NetworkUtils.getInstance(context).submitScore(loginConfig.getPhoneNum(), userId, new UserPointsManager$1(this, handler, userId));
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 查询用户签到状态
     */
    public void querySignStatus(final Handler handler, final String userId) {
        if (NetworkUtils.isNetworkConnected(context)) {
            try {
                NetworkUtils.getInstance(context).querySignStatus(loginConfig.getPhoneNum(), userId, new UserPointsManager$2(this, handler));
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 查询用户当前积分
     */
    public void queryUserScore(final Handler handler, final String userId) {
        if (NetworkUtils.isNetworkConnected(context)) {
            try {
                NetworkUtils.getInstance(context).queryUserScore(loginConfig.getPhoneNum(), userId, new UserPointsManager$3(this, handler));
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 活动获取积分
     */
    public void getActivityScore(final Handler handler, final String activityId) {
        if (NetworkUtils.isNetworkConnected(context)) {
            try {
                // This is the same submitScore call that signIn makes, with the activity id in the
                // user id's place, and both replies are parsed by parseScoreResult.
                NetworkUtils.getInstance(context).submitScore(loginConfig.getPhoneNum(), activityId, new UserPointsManager$4(this, handler));
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 获取积分排行榜
     */
    public ArrayList<PointRankEntity> fetchRankList(final Handler handler, final String userId) {
        if (NetworkUtils.isNetworkConnected(context)) {
            try {
                NetworkUtils.getInstance(context).queryPointRank(loginConfig.getPhoneNum(), userId, new UserPointsManager$5(this, handler));
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(context,R.string.network_is_not_available,Toast.LENGTH_LONG).show();
        }
        // Returns the field as it stands at this point. The list from this request is stored by
        // UserPointsManager$5 when its callback runs, so the value is null until a result has
        // arrived.
        return rankList;
    }

    /**
     * 获得积分后的提示
     */
    public void showSignResult(Context context, final UserSignEntity userSign) {
        // The cast runs before any check, so the context must be an Activity even on the toast
        // path.
        Activity activity = (Activity) context;

        // A null entity or a score of 0 shows nothing. Type 0 gives a toast, type 1 a dialog, and
        // any other type nothing.
        if (userSign != null && userSign.score != 0) {
            if (userSign.type == 0) {
                Toast.makeText(context, context.getString(R.string.get_score_for_user_activity_score,userSign.score), Toast.LENGTH_SHORT).show();
            } else if (userSign.type == 1) {

                if (activity.isFinishing()) {
                    return;
                }

                final DialogFactory factory = new DialogFactory(context);
                factory.setTitle("提示");
                TextView contentView = new TextView(context);
                contentView.setTextSize(16);
                contentView.setPadding(10, 10, 10, 10);
                final int userSumPoints = userSign.sum;
                final int userSortRank = userSign.sort;
                // For example, score 5, sum 120 and sort 3 fill the string's three format
                // arguments in that order, and the left button then opens the rank screen with 120
                // and 3.
                String signMessage = context.getString(R.string.get_score_for_user,userSign.score,userSumPoints,userSortRank);
                contentView.setText(signMessage);
                factory.setContent(contentView);

                factory.setButtonVisible(R.id.dialog_left_button, true);
                factory.setButtonVisible(R.id.dialog_right_button, true);
                factory.setButtonVisible(R.id.dialog_middle_button, false);

                factory.setButtonText(R.id.dialog_left_button, "查看积分排行");
                factory.setButtonText(R.id.dialog_right_button, "关闭");

                factory.setButtonClickListener(R.id.dialog_left_button, new UserPointsManager$6(this, factory, context, userSumPoints, userSortRank));

                factory.setButtonClickListener(R.id.dialog_right_button, new UserPointsManager$7(this, factory));
                factory.show();
            }
        }
    }

}
