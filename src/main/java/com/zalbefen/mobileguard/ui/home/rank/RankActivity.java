/*
 * Shows the points leaderboard. onCreate reads the login config and asks the points manager for a
 * rank list with a page size of "100". The list reaches the screen when the handler receives
 * message 1, which also reads the user's own points and rank from the login config into the header
 * text. Tapping the background image opens a web page for the logged-in phone number, or the
 * registration screen when there is none. The title bar's left button closes the activity.
 */
package com.zalbefen.mobileguard.ui.home.rank;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zalbefen.mobileguard.SecurityApplication;
import com.zalbefen.mobileguard.communicate.ConfigManager;
import com.zalbefen.mobileguard.components.SmartImageView;
import com.zalbefen.mobileguard.module.common.BaseActivity;
import com.zalbefen.mobileguard.support.TitleBar;
import com.zalbefen.mobileguard.ui.SelectInfoDetailActivity;
import com.zalbefen.mobileguard.ui.home.UserPointsManager;
import com.zalbefen.mobileguard.ui.home.rank.adapter.RankAdapter;
import com.zalbefen.mobileguard.ui.login.UserRegistFirstActivity;
import com.soldabex.safe.ln.R;

import java.util.ArrayList;

public class RankActivity extends BaseActivity
{

    private SmartImageView backgroundImage;

   ListView rankList;
    TextView pointsText;
    private TitleBar titleBar;
    private PointRankEntity currentEntity;
    RankAdapter adapter;
    /**
     * The page size is kept and passed to fetchRankList as a string.
     */
    private String pageSize = "100";
    ArrayList<PointRankEntity> rankEntities = null;
    String currentPoints = "0";
    String currentRank = "0";
    Intent intent;

    ConfigManager.LoginConfigguration loginConfig = null;

    private UserPointsManager pointsManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rank_layout);
        initView();
        initData();
    }

    private void initData() {

        loginConfig = ConfigManager.getLoginConfig(RankActivity.this);
        rankEntities = new ArrayList<PointRankEntity>();
        pointsManager = UserPointsManager.getInstance(RankActivity.this);
        // The list shown on screen is the one delivered later in msg.obj, which the handler
        // assigns to rankEntities again.
        rankEntities = pointsManager.fetchRankList(handler, pageSize);
    }

    private void initView() {
        backgroundImage = (SmartImageView) findViewById(R.id.smart_image_rank_bg);
        pointsText = (TextView) findViewById(R.id.tv_current_points);
        rankList = (ListView) findViewById(R.id.rank_list);

        titleBar = (TitleBar) findViewById(R.id.my_rank_titleBar);
        titleBar.setLeftButton(null, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                RankActivity.this.finish();

            }
        });

        backgroundImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // loginConfig is set in initData, which runs after initView, but this listener
                // only fires after onCreate has finished, so the field is set by then.
                if (loginConfig.getPhoneNum() != null) {
                    intent = new Intent(RankActivity.this, SelectInfoDetailActivity.class);
                    // The phone number is placed into the query string with %s as it is, without
                    // URL encoding.
                    intent.putExtra("mywebviewurl", String.format("http://points.example:10453/MobileSecurityManager/integral/index?phonenumber=%s",loginConfig.getPhoneNum() ));
                    startActivity(intent);
                } else {
                    intent = new Intent(RankActivity.this, UserRegistFirstActivity.class);
                    startActivity(intent);
                }

            }
        });

    }



   /**
    * The no-argument Handler binds to the looper of the thread that constructs the activity, so
    * handleMessage runs there and can update views.
    */
   Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what)

            {
                // Code 1 carries the rank list in msg.obj; other codes are ignored. Points and
                // rank are read again here, so the header shows the values current when the list
                // arrives.
                case 1:
                    currentPoints = ConfigManager.getLoginConfig(SecurityApplication.appContext).getPoints();
                    currentRank = ConfigManager.getLoginConfig(SecurityApplication.appContext).getRank();
                    pointsText.setText(getString(R.string.current_points_rank, currentPoints,
                            currentRank));
                    rankEntities = (ArrayList<PointRankEntity>) msg.obj;
                    // Each delivery builds a new adapter and sets it, instead of updating the old
                    // one.
                    adapter = new RankAdapter(RankActivity.this, rankEntities);
                    rankList.setAdapter(adapter);
                    break;
                    default:
                        break;
            }
        }
    };


}
