/*
 * Shows the call history of one phone number taken from the launching intent, and lets the user
 * text or dial it, add it to the black or white list, add it as a contact, or open a prompt
 * screen. onCreate first fills historyFlags from CallHistoryService, then builds the adapter over
 * that list, then initView wires the views and sets the fields the adapter reads. A menu panel
 * slides down from the title bar over a dimming overlay, and the clicks on its rows are routed by
 * view id through onClick. Leaving by the back key or the title tip returns result code 2 to the
 * caller.
 */
package com.zalbefen.mobileguard.ui.harass;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.biz.harass.BlackListService;
import com.zalbefen.mobileguard.biz.harass.CallHistoryService;
import com.zalbefen.mobileguard.biz.harass.ContactService;
import com.zalbefen.mobileguard.biz.harass.RegionsService;
import com.zalbefen.mobileguard.biz.harass.WhiteListService;
import com.zalbefen.mobileguard.entry.Flag;
import com.zalbefen.mobileguard.module.common.BaseActivity;
import com.zalbefen.mobileguard.module.pandora.CallHistory;
import com.zalbefen.mobileguard.support.ButtonAll;
import com.zalbefen.mobileguard.support.TitleBar;
import com.zalbefen.mobileguard.util.LogUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import mobile.security.utils.Log;

/**
 * 来电黑标
 */
public class HarassCallBlackMarkActivity extends BaseActivity implements OnClickListener {
    /**
     * These menu-row ids are also the case labels in onClick.
     */
    private static final int BLACK_LAYOUT = R.id.contact_list_add_new_contact_to_blacklist;
    private static final int CONTACT_LAYOUT = R.id.contact_list_add_new_contact;
    private static final int CONTACT_PROMPT = R.id.contact_list_add_new_contact_prompt;
    private static final int MENU_LAYOUT = R.id.activity_harass_call_black_mark_menu_layout;
    private static final int SLIDE_PANEL = R.id.activity_harass_call_black_mark_slide_panel;

    private static final int WHITE_LAYOUT = R.id.contact_list_add_new_contact_to_whitelist;
    ListView listView;

    /**
     * Read directly by the adapter's getView; initView sets it before the list receives its
     * adapter.
     */
    LayoutInflater inflater;
    RegionsService regionsService;
    /**
     * Phone number from the "num" extra; when it is null or empty, initView hides the sms and call
     * buttons and the menu button.
     */
    String number;
    LinearLayout overlayLayout;
    LinearLayout slidePanel;
    TextView callCountView;
    public ArrayList<Flag> openFlags;
    /**
     * One Flag per call-history record for the number, filled by findNum; the adapter holds this
     * same list.
     */
    public ArrayList<Flag> historyFlags;
    private BlackListService blackListService;
    private WhiteListService whiteListService;
    private ButtonAll callButton;
    private LinearLayout blackLayout;
    private LinearLayout contactLayout;
    private Context context;
    private ContactService contactService;
    private HarassCallBlackMarkActivity$HarassCallBlackMarkAdapter adapter;
    private HarassAddToBlackOrWhiteList whiteListHelper;

    /**
     * Used both for the blacklist dialog and for the whitelist row's confirm action.
     */
    private HarassAddToBlackOrWhiteList blackOrWhiteListHelper;
    private LinearLayout promptLayout;
    private PrivacyPreferenceManager privacyManager;
    private LinearLayout whiteLayout;

    private ButtonAll smsButton;
    private TitleBar titleBar;

    public HarassCallBlackMarkActivity() {
    }

    /**
     * Lets the title bar tip leave the screen the same way as the back key.
     */
    View.OnClickListener backListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            backToHarass();
        }
    };
    View.OnClickListener emptyListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
        }
    };

    /**
     * Moves the panel from 150 pixels above its place down to it over 500 ms at constant speed;
     * fillAfter keeps it at the end position.
     */
    final void slideIn(View panel) {
        TranslateAnimation translate = new TranslateAnimation(0.0F, 0.0F, -150.0F, 0.0F);
        translate.setDuration(500L);
        translate.setFillAfter(true);
        translate.setInterpolator(new LinearInterpolator());
        panel.startAnimation(translate);
    }

    /**
     * Moves the panel 150 pixels up over 500 ms. When the animation ends, the panel and the
     * overlay become GONE, so isShown is false on the next menu tap.
     */
    final void slideOut(final View panel) {
        TranslateAnimation translate = new TranslateAnimation(0.0F, 0.0F, 0.0F, -150.0F);
        translate.setDuration(500L);
        translate.setInterpolator(new LinearInterpolator());
        panel.startAnimation(translate);
        translate.setAnimationListener(new AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {

                slidePanel.setVisibility(View.GONE);
                overlayLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Returns result code 2 with the harass tab's view id under "mGetViewId" so the caller can
     * select that tab, then closes this screen.
     */
    final void backToHarass() {

        Intent intent = new Intent();
        intent.putExtra("mGetViewId", R.id.radio_harass);// 发射至harass界面
        setResult(2, intent);
        finish();
    }

    /**
     * Needs number and historyFlags set first; each record's millisecond date is formatted in the
     * default time zone, so date 0 in a UTC zone becomes 1970-01-01 00:00:00.
     */
    private void findNum() {

        List<CallHistory> cursor = CallHistoryService.getInstance(this).findByNumber(number);
        int count = cursor.size();
        // An empty history adds nothing, leaving the list empty; every added Flag has flag set to
        // true.
        if (count > 0) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            for (CallHistory history : cursor) {
                Flag flag = new Flag();
                flag.number = history.number;
                flag.name = history.name;
                flag.time = format.format(new Date(history.date));
                flag.state = history.status;
                flag.flag = true;
                historyFlags.add(flag);
            }
        }

        Log.debug("CALLLIST", "" + historyFlags.size());
    }

    private void initView() {

        findViewById(MENU_LAYOUT);

        // Load buttons
        blackLayout = (LinearLayout) findViewById(BLACK_LAYOUT);
        whiteLayout = (LinearLayout) findViewById(WHITE_LAYOUT);
        contactLayout = (LinearLayout) findViewById(CONTACT_LAYOUT);
        promptLayout = (LinearLayout) findViewById(CONTACT_PROMPT);

        // Load slide panel
        overlayLayout = (LinearLayout) findViewById(R.id.activity_harass_call_black_mark_overlay);
        slidePanel = (LinearLayout) findViewById(SLIDE_PANEL);

        //title bar
        titleBar = (TitleBar) findViewById(R.id.titlebar);
        titleBar.setTitle(number);
        // The tip gets no text and takes the user back to the harass screen.
        titleBar.addTip(null, backListener);

        //sms button
        smsButton = (ButtonAll) findViewById(R.id.sms);
        smsButton.showIcon();
        smsButton.setTitle("短信");
        smsButton.setIconResource(R.drawable.sms_new_normal);
        // Both button listeners share the same switch, so each button's own id picks its case. The
        // sms case opens a compose screen through ACTION_SENDTO with an smsto: URI.
        smsButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.sms:
                        Uri smsToUri = Uri.parse("smsto:" + number);
                        Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
                        startActivity(intent);
                        break;
                    case R.id.call:
                        Uri uri = Uri.parse("tel:" + number);
                        Intent callIntent = new Intent(Intent.ACTION_DIAL, uri);
                        startActivity(callIntent);
                        break;
                    default:
                        return;

                }
            }
        });
        callButton = (ButtonAll) findViewById(R.id.call);
        callButton.showIcon();
        callButton.setTitle("电话");
        callButton.setIconResource(R.drawable.call_new_normal);
        // The call case opens the dialer prefilled through ACTION_DIAL with a tel: URI, so no call
        // is placed without the user.
        callButton.setOnClickListener(new OnClickListener() {


            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.sms:
                        Uri smsToUri = Uri.parse("smsto:" + number);
                        Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
                        startActivity(intent);
                        break;
                    case R.id.call:
                        Uri uri = Uri.parse("tel:" + number);
                        Intent callIntent = new Intent(Intent.ACTION_DIAL, uri);
                        startActivity(callIntent);
                        break;
                    default:
                        return;

                }
            }
        });


        callCountView = (TextView) findViewById(R.id.activity_harass_call_black_mark_call_count);
        // regionsService and inflater must exist before setAdapter, because the adapter's getView
        // reads them when rows are drawn.
        regionsService = RegionsService.getInstance(context);

        listView = (ListView) findViewById(R.id.activity_harass_call_black_mark_item_listiew);
        inflater = LayoutInflater.from(context);

        listView.setAdapter(adapter);
        /**
         * 滑出菜单
         */
        titleBar.setRightButton(null, new OnClickListener() {

            @Override
            public void onClick(View v) {

                if (slidePanel.isShown()) {
                    slideOut(slidePanel);
                    slidePanel.setClickable(false);
                } else {
                    listView.setClickable(false);
                    slidePanel.setClickable(true);
                    overlayLayout.setVisibility(View.VISIBLE);
                    slidePanel.setVisibility(View.VISIBLE);
                    slideIn(slidePanel);
                }
            }
        });

        // INVISIBLE keeps the buttons' layout space while hiding them.
        if (TextUtils.isEmpty(number)) {
            smsButton.setVisibility(View.INVISIBLE);
            callButton.setVisibility(View.INVISIBLE);
            titleBar.hideRightButton();
        }

        overlayLayout.setOnClickListener(this);
        blackLayout.setOnClickListener(this);
        whiteLayout.setOnClickListener(this);
        contactLayout.setOnClickListener(this);
        promptLayout.setOnClickListener(this);

        // A blacklisted number swaps the blacklist row for the whitelist row. A whitelisted number
        // hides the prompt and shows only the blacklist row. If both lists hold the number, the
        // whitelist check runs second and its result stands.
        if (blackListService.contains(number)) {
            blackLayout.setVisibility(View.GONE);
            whiteLayout.setVisibility(View.VISIBLE);
        }
        if (whiteListService.isWhiteListed(number)) {
            promptLayout.setVisibility(View.INVISIBLE);
            blackLayout.setVisibility(View.VISIBLE);
            whiteLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void onBackPressed() {
        backToHarass();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // The blacklist row opens the helper's blacklist dialog; the whitelist row runs the
            // helper's confirm action and then refreshes the list.
            case BLACK_LAYOUT:
                blackOrWhiteListHelper.showBlackListDialog(this);
                LogUtil.debug("harassmark", "添加到黑名单");
                break;

            case WHITE_LAYOUT:
                blackOrWhiteListHelper.addBlackListWithConfirm(this);
                adapter.notifyDataSetChanged();
                LogUtil.debug("harassmark", "添加白名单");
                break;

            // For a number not yet in contacts, the harass tab is recorded as the current view
            // before the contact insert screen opens with the number under "phone". Otherwise a
            // toast says the contact exists.
            case CONTACT_LAYOUT:
                if (!contactService.hasContact(number)) {
                    HarassActivity.setCurrentViewId(R.id.radio_harass);
                    Intent intent = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
                    intent.putExtra("phone", number);
                    startActivity(intent);
                } else {
                    Toast.makeText(HarassCallBlackMarkActivity.this, R.string.harass_tips_contact_existed, Toast.LENGTH_SHORT).show();
                }

                break;

            // A whitelisted number only hides the prompt row. Otherwise the number is saved in
            // privacy preferences under phoneNumberKey and passed as "number" to
            // HarassPrompt2BlackActivity, started in a new task.
            case CONTACT_PROMPT:

                if (whiteListService.isWhiteListed(number)) {
                    promptLayout.setVisibility(View.INVISIBLE);
                } else {

                    promptLayout.setVisibility(View.VISIBLE);

                    Intent intent = new Intent(context, HarassPrompt2BlackActivity.class);
                    intent.putExtra("number", number);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    privacyManager.saveValue(PrivacyPreferenceManager.phoneNumberKey, number);
                    startActivity(intent);
                }
                break;

            // Tapping the dimmed overlay closes the menu.
            case R.id.activity_harass_call_black_mark_overlay:
                slideOut(slidePanel);
                break;
            default:
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.harass_call_black_mark);
        historyFlags = new ArrayList<Flag>();
        // context and both list services must be set before initView, which uses them for the
        // region service, the inflater and the row visibility checks.
        context = this;
        blackListService = BlackListService.getInstance(this);
        whiteListService = WhiteListService.getInstance(this);
        Intent intent = getIntent();
        openFlags = intent.getParcelableArrayListExtra("isOpen");
        number = intent.getStringExtra("num");
        findNum();
        // The adapter is built after findNum, so its list is already filled when initView attaches
        // it.
        adapter = new HarassCallBlackMarkActivity$HarassCallBlackMarkAdapter(this, this.historyFlags);
        initView();
        // Both helpers come from the same getInstance call with the same arguments and are then
        // given the number. Like contactService and privacyManager, they are set after initView
        // and are only needed by onClick.
        whiteListHelper = HarassAddToBlackOrWhiteList.getInstance(this, this.number, this);
        whiteListHelper.setPhoneNumber(number);
        blackOrWhiteListHelper = HarassAddToBlackOrWhiteList.getInstance(this, this.number, this);
        this.blackOrWhiteListHelper.setPhoneNumber(number);
        contactService = ContactService.getInstance(this);
        privacyManager = PrivacyPreferenceManager.getInstance(getApplicationContext());
    }

    /**
     * Reapplies the list-membership checks each time the screen returns, so the rows reflect
     * changes made in dialogs or other screens. Here a whitelisted number hides the whitelist row
     * with INVISIBLE, keeping its space, where initView uses GONE.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (this.blackListService.contains(number)) {
            blackLayout.setVisibility(View.GONE);
            whiteLayout.setVisibility(View.VISIBLE);
        }
        if (this.whiteListService.isWhiteListed(number)) {
            promptLayout.setVisibility(View.INVISIBLE);
            blackLayout.setVisibility(View.VISIBLE);
            whiteLayout.setVisibility(View.INVISIBLE);
        }
    }
}
