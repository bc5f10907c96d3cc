/*
 * Home-screen fragment: a grid of feature buttons, a daily sign-in card and a banner carousel.
 * onCreate loads loginConfig, and onCreateView inflates the layout and calls initViews. initViews
 * wires every button to onClick, shows stored or built-in banners, and starts loadBanners.
 * onResume queries the sign state on a new thread when a phone number is known. The callback
 * classes answer asynchronously by posting codes to uiHandler, which writes to the package-private
 * view fields. Because of that, those fields and loginConfig form the state shared with the
 * HomeFragment$ classes. loginConfig must be set in onCreate before initViews or onClick run,
 * since both dereference it.
 */
package com.zalbefen.mobileguard.ui.home.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.common.Check;
import com.zalbefen.mobileguard.communicate.ConfigManager;
import com.zalbefen.mobileguard.communicate.ConfigManager.LoginConfigguration;
import com.zalbefen.mobileguard.communicate.NetworkUtils;
import com.zalbefen.mobileguard.components.SmartImageView;
import com.zalbefen.mobileguard.components.banner.BannerView;
import com.zalbefen.mobileguard.entry.CarouselSelectEntity;
import com.zalbefen.mobileguard.module.callrecorder.controller.CallMainActivity;
import com.zalbefen.mobileguard.module.statistics.StatisticsType;
import com.zalbefen.mobileguard.ui.CallQuiryActivity;
import com.zalbefen.mobileguard.ui.MainSetting;
import com.zalbefen.mobileguard.ui.SelectInfoDetailActivity;
import com.zalbefen.mobileguard.ui.harass.HarassActivity;
import com.zalbefen.mobileguard.ui.login.UserRegistFirstActivity;
import com.zalbefen.mobileguard.ui.rubbish.RubbishMainActivity;
import com.zalbefen.mobileguard.ui.speed.InternetSpeedActivity;
import com.zalbefen.mobileguard.ui.traffic.TrafficMainActivity;
import com.zalbefen.mobileguard.ui.virus.ScanMainActivity;
import com.zalbefen.mobileguard.util.LogUtil;
import com.zalbefen.mobileguard.util.StoreObjectUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * The unchecked warnings come from casting the untyped results of StoreObjectUtil.loadObject and
 * Message.obj to banner lists.
 */
@SuppressWarnings({"unchecked", "unused"})
public class HomeFragment extends Fragment implements View.OnClickListener {

    // Package-private so the network callbacks can post to it; it is built during construction,
    // before any view exists.
    Handler uiHandler = new HomeFragment$1(this);
    // Static, so one value is shared by every instance and outlives fragment recreation; initViews
    // sets it to the current time.
    private static long lastBannerTime = 0L;
    private TextView headerText;
    private ImageView settingsButton;

    // Package-private because HomeFragment$1 writes these sign-card views and buttons from
    // handleMessage.
    TextView signedCountText;
    TextView continueDaysText;
    TextView signInButton;
    private TextView pointMallButton;
    private TextView netSpeedButton;
    private TextView netTrafficButton;
    private TextView phoneMoneyButton;
    private TextView callEvidenceButton;
    // Also updated by HomeFragment$1 when a downloaded banner list arrives as code 4.
    BannerView bannerView;
    private TextView mobileOptimizeButton;
    private TextView harassButton;
    private TextView antivirusButton;
    private TextView safeTestButton;
    private TextView oneKeyCallPoliceButton;
    private TextView smartHomeButton;
    // Hidden on code 1 and shown on code 5; clicking it repeats the sign-in flow.
    TextView retryButton;
    private SmartImageView vipImage;

    private String defaultPhone = "13800000000";

    // Built-in banner images used only when no banner list has been stored; each id becomes one
    // local entity.
    private int[] carouselDrawableIds = {R.drawable.banner};

    // Backing list handed to bannerView when the view is built, before any network result.
    private List<CarouselSelectEntity> carouselEntities = new ArrayList<>();


    // Must run after onCreate, because it reads loginConfig at the end and would throw
    // NullPointerException if that were still null.
    private void initViews(View rootView) {
        headerText = (TextView) rootView.findViewById(R.id.header_text);
        settingsButton = (ImageView) rootView.findViewById(R.id.settings_button);
        signedCountText = (TextView) rootView.findViewById(R.id.continue_sign);
        continueDaysText = (TextView) rootView.findViewById(R.id.continue_sign_day);
        signInButton = (TextView) rootView.findViewById(R.id.sign_in_button);
        pointMallButton = (TextView) rootView.findViewById(R.id.integral_mall);
        netSpeedButton = (TextView) rootView.findViewById(R.id.net_speed);
        netTrafficButton = (TextView) rootView.findViewById(R.id.net_traffic);
        phoneMoneyButton = (TextView) rootView.findViewById(R.id.phone_money);
        callEvidenceButton = (TextView) rootView.findViewById(R.id.call_record);
        bannerView = (BannerView) rootView.findViewById(R.id.banner_view);
        mobileOptimizeButton = (TextView) rootView.findViewById(R.id.mobile_optimize);
        harassButton = (TextView) rootView.findViewById(R.id.harass);
        antivirusButton = (TextView) rootView.findViewById(R.id.antivirus);
        safeTestButton = (TextView) rootView.findViewById(R.id.safe_test);
        oneKeyCallPoliceButton = (TextView) rootView.findViewById(R.id.one_key_call);
        smartHomeButton = (TextView) rootView.findViewById(R.id.smart_home);
        retryButton = (TextView) rootView.findViewById(R.id.retry_btn);
        vipImage = (SmartImageView) rootView.findViewById(R.id.slice_vip_image);

        // Every clickable view shares this fragment's onClick, which dispatches on the view id.
        settingsButton.setOnClickListener(this);
        signInButton.setOnClickListener(this);
        pointMallButton.setOnClickListener(this);
        netSpeedButton.setOnClickListener(this);
        netTrafficButton.setOnClickListener(this);
        phoneMoneyButton.setOnClickListener(this);
        callEvidenceButton.setOnClickListener(this);
        mobileOptimizeButton.setOnClickListener(this);
        harassButton.setOnClickListener(this);
        antivirusButton.setOnClickListener(this);
        safeTestButton.setOnClickListener(this);
        oneKeyCallPoliceButton.setOnClickListener(this);
        smartHomeButton.setOnClickListener(this);
        retryButton.setOnClickListener(this);
        //本地默认轮播项 待网络成功时不断更新
        List<CarouselSelectEntity> storedBanners = (List<CarouselSelectEntity>) StoreObjectUtil.loadObject("banner");
        // When Check.isEmpty reports the stored list empty, the built-in drawables are used; with
        // the single id here, that gives one local banner.
        if (Check.isEmpty(storedBanners)) {//空
            for (int id : carouselDrawableIds) {
                CarouselSelectEntity entity = new CarouselSelectEntity();
                entity.localDrawableId = id;
                carouselEntities.add(entity);
            }
        } else {//不空
            // The stored list replaces whatever carouselEntities held.
            carouselEntities.clear();
            carouselEntities.addAll(storedBanners);
        }
        // Local data is shown first; loadBanners may later replace it through code 4 when the
        // download finishes.
        bannerView.setData(carouselEntities);
        loadBanners();
        bannerView.setOnBannerItemClickListener(new HomeFragment$3(this));
        // The time is taken after loadBanners has only started the request, not after it finished.
        lastBannerTime = System.currentTimeMillis();
        //是否显示vip标志
        if (loginConfig.isThemeChangeEnabled()) {
            vipImage.setVisibility(View.VISIBLE);
        } else {
            vipImage.setVisibility(View.GONE);
        }
    }

    // Stays null until onCreate; most methods below dereference it directly.
    LoginConfigguration loginConfig = null;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // "Exit" in the settings (request 10) closes the main tabs too
        if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
            getActivity().finish();
        }
        // Every other request or result is passed on to the superclass unchanged.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.settings_button: {    //设置
                // Request code 10 is what onActivityResult matches to finish the host activity.
                startActivityForResult(new Intent(getActivity(), MainSetting.class), 10);
                StatisticsType.MainSetting.report();
                break;
            }
            case R.id.sign_in_button: {     //签到
                // A null phone number means no registered user, so the registration screen opens
                // instead; the statistic is reported in both cases.
                if (loginConfig.getPhoneNum() != null) {
                    signIn();
                } else {
                    startActivity(new Intent(getActivity(), UserRegistFirstActivity.class));
                }
                StatisticsType.SignIn.report();
                break;
            }

            case R.id.integral_mall: {    //积分商城
                if (loginConfig.getPhoneNum() != null) {
                    Intent intent = new Intent(getActivity(), SelectInfoDetailActivity.class);
                    // The user's phone number is substituted into the %s query parameter of the
                    // points-mall page URL.
                    intent.putExtra("mywebviewurl",
                            String.format("http://guard.example:10453/MobileSecurityManager/integral/index?phonenumber=%s", loginConfig.getPhoneNum()));
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), UserRegistFirstActivity.class));
                }
                StatisticsType.PointMall.report();
                break;
            }

            case R.id.net_speed: {    //网络测试
                startActivity(new Intent(getActivity(), InternetSpeedActivity.class));
                StatisticsType.NetSpeed.report();
                break;
            }
            case R.id.net_traffic: {    //网络流量
                startActivity(new Intent(getActivity(), TrafficMainActivity.class));
                StatisticsType.NetTraffic.report();
                break;
            }
            case R.id.phone_money: {    //话费查询
                Intent intent = new Intent(getActivity(), CallQuiryActivity.class);
                startActivity(intent);
                StatisticsType.QuiryPhoneMoney.report();
                break;
            }
            case R.id.call_record: {    //通话录音
                startActivity(new Intent(getActivity(), CallMainActivity.class));
                StatisticsType.CallEvidence.report();
                break;
            }
            case R.id.mobile_optimize: {    ///垃圾清理
                startActivity(new Intent(getActivity(), RubbishMainActivity.class));
                StatisticsType.MobileOptimize.report();
                break;
            }

            case R.id.harass: {    //骚扰拦截
                startActivity(new Intent(getActivity(), HarassActivity.class));
                StatisticsType.HarassIntercept.report();
                break;
            }
            case R.id.antivirus: {    //病毒查杀
                startActivity(new Intent(getActivity(), ScanMainActivity.class));
                StatisticsType.Antivirus.report();
                break;
            }
            case R.id.safe_test: {    //安全检测
                Intent intent = new Intent(getActivity(), SelectInfoDetailActivity.class);
                intent.putExtra("mywebviewurl",
                        "http://guard.example:10453/MobileSecurityManager/AndOrIosWxqa/index");
                startActivity(intent);
                StatisticsType.SafeTest.report();
                break;
            }
            case R.id.one_key_call: {    //一键报警
                // The statistic is reported even though the feature only shows a placeholder
                // toast.
                StatisticsType.OneKeyCallPolice.report();
                //Toast Please wait
                Toast.makeText(getActivity(), "敬请期待！", Toast.LENGTH_LONG).show();
                break;
            }
            case R.id.smart_home: {   //智能家居
                StatisticsType.SmartHome.report();
                Toast.makeText(getActivity(), "敬请期待！", Toast.LENGTH_LONG).show();
                break;
            }
            // Same branching as the sign-in button but without a statistics report.
            case R.id.retry_btn: {
                if (loginConfig.getPhoneNum() != null) {
                    signIn();
                } else {
                    startActivity(new Intent(getActivity(), UserRegistFirstActivity.class));
                }
                break;
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Loaded here so it is ready before onCreateView and any click handler run.
        loginConfig = ConfigManager.getLoginConfig(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View rootView = inflater.inflate(R.layout.fragment_main, container, false);
        initViews(rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        // Each resume starts one new query thread; the answer arrives through HomeFragment$4 and
        // uiHandler.
        super.onResume();
        //查询签到情况
        if (loginConfig.getPhoneNum() != null)
            new Thread(new HomeFragment$2(this)).start();
    }

    @Override
    public boolean getUserVisibleHint() {
        return super.getUserVisibleHint();
    }

    // Only logs the visibility change; no data is loaded here.
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            //相当于Fragment的onResume
            LogUtil.error("Dev", "VisibleHint11");
        } else {
            //相当于Fragment的onPause
            LogUtil.error("Dev", "VisibleHint222");
        }
    }

    // Called on the thread started in onResume; results go through HomeFragment$4, which posts
    // codes 1, 2 or 5 to uiHandler.
    final void querySignState() {
        // Exceptions from starting the request are only printed, so the retry button does not
        // appear in that case.
        try {
            NetworkUtils.getInstance(getActivity()).queryUserSignRecord(loginConfig.getPhoneNum(), new HomeFragment$4(this));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    // Shows the network_not_available toast and stops when offline; otherwise sends the sign-in
    // request. HomeFragment$5 then re-queries the record on success or posts code 3 on failure.
    private void signIn() {

        if (!NetworkUtils.isNetworkConnected(getActivity())) {
            Toast.makeText(getActivity(), R.string.network_not_available, Toast.LENGTH_LONG).show();
            return;
        }
        try {
            NetworkUtils.getInstance(getActivity()).queryUserSign(loginConfig.getPhoneNum(), new HomeFragment$5(this));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }

    }


    // Returns silently when offline, leaving the stored or built-in banners on screen; otherwise
    // HomeFragment$6 processes the download.
    private void loadBanners() {

        if (!NetworkUtils.isNetworkConnected(getActivity())) {
            return;
        }
        //首页banner
        try {
            NetworkUtils.getInstance(getActivity()).queryCarousel(new HomeFragment$6(this));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

}
