/*
 * Runs the junk-cleaning screen: on creation it loads auto-boot apps and starts a rubbish scan,
 * unless a cleanup finished under five minutes earlier, in which case it jumps straight to a done
 * state. Scan callbacks route found entries into four lists behind SystemOptimizeAdapter
 * instances, and each of five completion callbacks bumps scanCount so changeUi can switch to the
 * clean-ready state once all have reported. The clean button hands the clean lists to
 * ClearOPerator, whose listener shows the done state and stamps the static lastScanTime. The
 * isvoer preference records whether the scan finished, which decides whether leaving calls
 * rubbishService.start.
 */
package com.zalbefen.mobileguard.ui.rubbish;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.SecurityApplication;
import com.zalbefen.mobileguard.module.common.BaseActivity;
import com.zalbefen.mobileguard.module.optimize.ILoadAutoBootAppListener;
import com.zalbefen.mobileguard.module.optimize.OptimizeAppEntry;
import com.zalbefen.mobileguard.module.optimize.OptimizeManager;
import com.zalbefen.mobileguard.module.optimize.OptimizeParameters;
import com.zalbefen.mobileguard.module.rubbish.ClearChildEntry;
import com.zalbefen.mobileguard.module.rubbish.ClearOPerator;
import com.zalbefen.mobileguard.module.rubbish.RubbishClearListen;
import com.zalbefen.mobileguard.module.rubbish.RubbishListen;
import com.zalbefen.mobileguard.module.rubbish.RubbishService;
import com.zalbefen.mobileguard.support.TitleBar;
import com.tencent.tmsecure.common.ManagerCreator;
import com.tencent.tmsecure.module.optimize.IAutoBootHelper;

import java.util.ArrayList;
import java.util.List;

public class RubbishMainActivity extends BaseActivity implements View.OnClickListener
{


    /**
     * The app's own OptimizeManager, used here only to load auto-boot apps into bootAppList.
     */
    private OptimizeManager optimizeManager;
    private IAutoBootHelper autoBootHelper;
    /**
     * SDK manager obtained through ManagerCreator; it is used only to get autoBootHelper, which
     * BootSelfAdapter receives.
     */
    private com.tencent.tmsecure.module.optimize.OptimizeManager systemOptimizeManager;

    /**
     * Field names do not match the layout ids they hold: in onCreate titleList gets R.id.nei_list
     * and neiList gets R.id.NeiList.
     */
    ListView titleList, bootSelfList, huanList, neiList, apkList;
    Button titleButton, bootSelfButton, neiButton, huanButton, apkButton;
    /**
     * Per-section arrows; their ids are the second id of each pair in onClick, which ignores them
     * once cleanFinished is true.
     */
    ImageView titleArrow, bootSelfArrow, neiArrow, huanArrow, apkArrow;
    Button cleanButton, cancelButton, doneButton;
    private ImageView scanImage;
    AnimationDrawable scanAnimation;
    TextView statusText;
    private TitleBar titleBar;
    private RubbishService rubbishService;
    /**
     * titleAdapter shows systemEntries and neiAdapter shows titleEntries, so a type-1 entry lands
     * in neiList and a type-4 entry in titleList.
     */
    SystemOptimizeAdapter titleAdapter, apkAdapter, neiAdapter, huanAdapter;
    List<ClearChildEntry> titleEntries, huanEntries, apkEntries, systemEntries;
    BootSelfAdapter bootSelfAdapter;
    /**
     * Static, so it outlives a single instance within the process; starting at 0 makes the first
     * onCreate always scan. It is set when a cleanup finishes or the recent-clean state is shown.
     */
    static long lastScanTime = 0;
    /**
     * Incremented once by each of the four list-ready scan callbacks and once by the boot-app
     * load; changeUi acts only at a nonzero multiple of five.
     */
    int scanCount = 0;

    /**
     * The buttonOVER preferences; isvoer is reset to false in onCreate and set to true when the
     * scan finishes or the recent-clean state is shown.
     */
    SharedPreferences prefs = null;
    /**
     * Backing list of bootSelfAdapter; onLoaded refills it in place so the adapter keeps reading
     * the same object.
     */
    ArrayList<OptimizeAppEntry> bootAppList = new ArrayList<OptimizeAppEntry>();


    private ScrollView scrollView;

    /**
     * Title-bar back button; it closes the screen without the isvoer check that the cancel button
     * and the back key make.
     */
    View.OnClickListener backClickListener = new View.OnClickListener()
    {

        @Override
        public void onClick(View v)
        {
            finish();
        }
    };

    /**
     * The four list-ready callbacks and the boot-app load call this after incrementing the
     * counter, so the switch happens on whichever callback finds the count at a nonzero
     * multiple of five.
     */
    final void changeUi()
    {
        runOnUiThread(new Runnable()
        {

            @Override
            public void run()
            {


                // all five scan parts have reported
                if (scanCount % 5 == 0 && scanCount != 0)
                {

                    // Clean-ready state: hide all lists, mark the scan as over so leaving skips
                    // rubbishService.start, show only the clean button, stop the animation and
                    // reveal the arrows that onCreate hid.
                    statusText.setText("\u626b\u63cf\u5b8c\u6210");

                    titleList.setVisibility(View.GONE);
                    bootSelfList.setVisibility(View.GONE);
                    apkList.setVisibility(View.GONE);
                    neiList.setVisibility(View.GONE);
                    huanList.setVisibility(View.GONE);
                    prefs.edit().putBoolean("isvoer", true).commit();
                    cancelButton.setVisibility(View.GONE);
                    cleanButton.setVisibility(View.VISIBLE);
                    doneButton.setVisibility(View.GONE);

                    scanAnimation.stop();
                    neiArrow.setVisibility(View.VISIBLE);
                    titleArrow.setVisibility(View.VISIBLE);
                    bootSelfArrow.setVisibility(View.VISIBLE);
                    huanArrow.setVisibility(View.VISIBLE);
                    apkArrow.setVisibility(View.VISIBLE);

                }
            }

        });
    }

    /**
     * Receives the result of optimizeManager.loadAutoBootApps, which onCreate starts on every
     * creation.
     */
    ILoadAutoBootAppListener bootAppLoadListener = new ILoadAutoBootAppListener()
    {

        @Override
        public void onStart()
        {
        }

        @Override
        public void onLoaded(ArrayList<OptimizeAppEntry> result, OptimizeParameters params)
        {
            // This counts toward the five parts and may trigger the UI switch itself.
            scanCount++;
            // Clearing and refilling keeps bootAppList the same object that bootSelfAdapter was
            // built with.
            bootAppList.clear();
            bootAppList.addAll(result);

            bootSelfAdapter.notifyDataSetChanged();
            changeUi();
        }

    };
    /**
     * The list-ready callbacks ignore the list they receive; entries reach the screen only through
     * onItemFound.
     */
    RubbishListen scanListener = new RubbishListen()
    {

        @Override
        public void onStart()
        {
            runOnUiThread(new Runnable()
            {

                @Override
                public void run()
                {
                    scanAnimation.start();
                }

            });

        }

        @Override
        public void onItemFound(final ClearChildEntry entry)
        {

            // List and view changes are posted to the UI thread because they alter adapter-backed
            // lists and widgets.
            runOnUiThread(new Runnable()
            {

                @Override
                public void run()
                {
                    // A null entry is dropped without touching the status text.
                    if (entry != null)
                    {
                        statusText.setText("\u6b63\u5728\u626b\u63cf\uff1a" + entry.name);
                        // entry.type picks the section: 3 goes to apkEntries, 2 to huanEntries, 1
                        // to titleEntries (shown by neiAdapter), 4 to systemEntries (shown by
                        // titleAdapter); any other type appears only in the status text.
                        switch (entry.type)
                        {
                        case 3:
                            apkEntries.add(entry);
                            apkAdapter.notifyDataSetChanged();
                            break;
                        case 2:
                            huanEntries.add(entry);
                            huanAdapter.notifyDataSetChanged();
                            break;
                        case 4:

                            // Type-4 entries whose name ends in .apk are skipped, so an entry
                            // named "a.apk" never reaches systemEntries.
                            if (!entry.name.endsWith(".apk"))
                            {
                                systemEntries.add(entry);

                                titleAdapter.notifyDataSetChanged();
                            }
                            break;
                        case 1:
                            titleEntries.add(entry);
                            neiAdapter.notifyDataSetChanged();
                            break;
                        default:
                            break;
                        }

                    }

                }
            });

        }

        @Override
        public void onRunningListReady(List<ClearChildEntry> list)
        {
            // With the boot-app load there are five increments in all: after four of them
            // scanCount is 4, 4 % 5 is not 0, and only the fifth switches the UI.
            scanCount++;
            changeUi();

        }

        @Override
        public void onDone()
        {

            // When the scan service reports it is done, the screen closes.
            runOnUiThread(new Runnable()
            {

                @Override
                public void run()
                {

                    finish();
                }
            });

        }

        @Override
        public void onCacheListReady(List<ClearChildEntry> list)
        {
            scanCount++;
            changeUi();
        }

        @Override
        public void onFileListReady(List<ClearChildEntry> list)
        {
            scanCount++;

            changeUi();
        }

        @Override
        public void onApkListReady(List<ClearChildEntry> list)
        {
            scanCount++;
            changeUi();
        }

    };
    /**
     * Guards the clean button so clearAll starts at most once per activity; nothing resets it.
     */
    private Boolean cleaning = false;
    /**
     * Set when the screen reaches a done state; onClick then ignores arrow clicks, so the emptied
     * lists cannot be reopened through them.
     */
    Boolean cleanFinished = false;
    RubbishClearListen clearListener = new RubbishClearListen()
    {

        @Override
        public void onClearDone()
        {

            runOnUiThread(new Runnable()
            {

                @Override
                public void run()
                {

                    // Done state: hide every list and both action buttons, show only the finished
                    // button, and make the section buttons unclickable.
                    neiList.setVisibility(View.GONE);
                    bootSelfList.setVisibility(View.GONE);
                    titleList.setVisibility(View.GONE);
                    apkList.setVisibility(View.GONE);
                    huanList.setVisibility(View.GONE);
                    cancelButton.setVisibility(View.GONE);
                    cleanButton.setVisibility(View.GONE);

                    doneButton.setVisibility(View.VISIBLE);
                    statusText.setText("\u6e05\u7406\u5b8c\u6210");

                    titleButton.setClickable(false);
                    bootSelfButton.setClickable(false);
                    huanButton.setClickable(false);
                    neiButton.setClickable(false);
                    apkButton.setClickable(false);

                    // Empty every entry list and notify its adapter so any attached list shows
                    // nothing.
                    titleEntries.clear();

                    huanEntries.clear();
                    systemEntries.clear();

                    apkEntries.clear();
                    Log.d("sunhao", "aa");
                    titleAdapter.notifyDataSetChanged();
                    apkAdapter.notifyDataSetChanged();
                    neiAdapter.notifyDataSetChanged();
                    huanAdapter.notifyDataSetChanged();
                    scanAnimation.stop();
                    cleanFinished = true;
                    neiArrow.setImageResource(R.drawable.toggle_right);
                    titleArrow.setImageResource(R.drawable.toggle_right);
                    bootSelfArrow.setImageResource(R.drawable.toggle_right);
                    huanArrow.setImageResource(R.drawable.toggle_right);
                    apkArrow.setImageResource(R.drawable.toggle_right);

                    // Stamping the time makes any onCreate within the next five minutes skip the
                    // scan and show the done state.
                    lastScanTime = System.currentTimeMillis();
                }
            });
        }

        @Override
        public void onBytesCleared(final long size)
        {

            runOnUiThread(new Runnable()
            {

                @Override
                public void run()
                {
                    // The cleared byte count is only logged; nothing on screen shows it.
                    Log.d("SUNHAO", "size+" + size);
                }
            });
        }

    };

    /**
     * Toggle for the boot list. It opens only when SecurityApplication.isDebugging is set;
     * otherwise a toast is shown and the list stays hidden, though the arrow still turns down.
     */
    private void clickboot_self()
    {

        // isShown is false when the view or any ancestor is not visible, so a hidden list counts
        // as closed.
        if (!bootSelfList.isShown())
        {
            bootSelfArrow.setImageResource(R.drawable.toggle_down);
            if (SecurityApplication.isDebugging)
            {
                bootSelfList.setVisibility(View.VISIBLE);
                titleList.setVisibility(View.GONE);
                apkList.setVisibility(View.GONE);
                neiList.setVisibility(View.GONE);
                huanList.setVisibility(View.GONE);
            }
            else
            {
                Toast.makeText(this, "\u672a\u83b7\u53d6ROOT\u6743\u9650", Toast.LENGTH_SHORT).show();
            }
        }
        else
        {
            bootSelfList.setVisibility(View.GONE);

            bootSelfArrow.setImageResource(R.drawable.toggle_right);
        }

        // Every toggle scrolls back to the top of the ScrollView.
        scrollView.scrollTo(0, 0);

    }

    /**
     * Accordion toggle: opening the apk list hides the other four lists, while closing it hides
     * only itself; the huan, nei and title toggles below follow the same pattern.
     */
    private void clickbtn_apk()
    {

        if (!apkList.isShown())
        {
            apkArrow.setImageResource(R.drawable.toggle_down);
            apkList.setVisibility(View.VISIBLE);

            bootSelfList.setVisibility(View.GONE);
            titleList.setVisibility(View.GONE);

            neiList.setVisibility(View.GONE);
            huanList.setVisibility(View.GONE);

        }
        else
        {

            apkList.setVisibility(View.GONE);
            apkArrow.setImageResource(R.drawable.toggle_right);
        }

        scrollView.scrollTo(0, 0);
    }

    private void clickbtn_huan()
    {

        if (!huanList.isShown())
        {
            huanArrow.setImageResource(R.drawable.toggle_down);
            apkList.setVisibility(View.GONE);
            bootSelfList.setVisibility(View.GONE);
            titleList.setVisibility(View.GONE);
            neiList.setVisibility(View.GONE);
            huanList.setVisibility(View.VISIBLE);
        }
        else
        {
            huanList.setVisibility(View.GONE);
            huanArrow.setImageResource(R.drawable.toggle_right);
        }

        scrollView.scrollTo(0, 0);

    }

    private void clickbtn_nei()
    {

        if (!neiList.isShown())
        {

            neiArrow.setImageResource(R.drawable.toggle_down);
            neiList.setVisibility(View.VISIBLE);

            bootSelfList.setVisibility(View.GONE);
            titleList.setVisibility(View.GONE);
            apkList.setVisibility(View.GONE);
            huanList.setVisibility(View.GONE);

        }
        else
        {

            neiList.setVisibility(View.GONE);
            neiArrow.setImageResource(R.drawable.toggle_right);
        }

        scrollView.scrollTo(0, 0);

    }

    private void clickbtn_title()
    {

        if (!titleList.isShown())
        {
            titleArrow.setImageResource(R.drawable.toggle_down);
            titleList.setVisibility(View.VISIBLE);

            bootSelfList.setVisibility(View.GONE); // hide bootSelfList
            apkList.setVisibility(View.GONE);
            neiList.setVisibility(View.GONE);
            huanList.setVisibility(View.GONE);

        }
        else
        {

            titleList.setVisibility(View.GONE);
            titleArrow.setImageResource(R.drawable.toggle_right);
        }

        scrollView.scrollTo(0, 0);

    }

    /**
     * The boot button label comes from one of two strings, and only the non-debugging one gets a
     * colored span.
     */
    private void setBootItemTitleColor()
    {
        SpannableString s = null;
        if (SecurityApplication.isDebugging)
        {
            s = new SpannableString(getString(R.string.optimize_auto_boot_count_debugging));
        }
        else
        {
            s = new SpannableString(getString(R.string.optimize_auto_boot_count));
            // The color runs from index 5 to the end, so the resource string must be at least five
            // chars long or setSpan throws IndexOutOfBoundsException.
            ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.color_sex));
            s.setSpan(span, 5, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        bootSelfButton.setText(s);
    }

    /**
     * Records in the default preferences that the optimise feature was used: is_first_optimise is
     * written as false only while it still reads as its default, true.
     */
    private void setOptimiseUsedValue()
    {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        boolean isFirst = sp.getBoolean("is_first_optimise", true);
        if (isFirst)
        {
            sp.edit().putBoolean("is_first_optimise", false).commit();

        }
    }

    /**
     * @return the cleanEntries
     */
    public List<ClearChildEntry> getCleanEntries()
    {
        // This is the same list instance that clearAll later receives, so entries callers add to
        // it are included in the clean.
        return cleanEntries;
    }

    public List<ClearChildEntry> getCleanAppEntries()
    {
        return cleanAppEntries;
    }

    /**
     * Created in onCreate; this class never adds to them and only passes them to clearAll, so
     * their contents come from whatever reaches them through the getters.
     */
    private List<ClearChildEntry> cleanEntries, cleanAppEntries;

    @Override
    public void onClick(View v)
    {
        Log.d("zhaolei", "111:" + v.getId());

        // Each section has a button id and an arrow id: the button always toggles its list, while
        // the arrow toggles it only while cleanFinished is false.
        switch (v.getId())
        {
        case R.id.bt_massage:
            clickbtn_title();

            break;
        case R.id.bt_research:
            if (!cleanFinished)
            {
                clickbtn_title();
            }

            break;
        case R.id.bt_invalidapk:
            clickbtn_apk();

            break;
        case R.id.bt_clear:
            if (!cleanFinished)
            {
                clickbtn_apk();
            }

            break;
        case R.id.bt_softquan:
            clickbtn_huan();

            break;
        case R.id.bt_quan:
            if (!cleanFinished)
            {

                clickbtn_huan();
            }
            break;
        case R.id.bt_smssecure:
            clickbtn_nei();

            break;
        case R.id.bt_sms:
            if (!cleanFinished)
            {
                clickbtn_nei();
            }
            break;
        case R.id.bt_boot:
            clickboot_self();

            break;
        case R.id.bt_boot_remove:
            if (!cleanFinished)
            {
                clickboot_self();
            }

            break;
        // Cancel: if the scan never finished (isvoer is still false), rubbishService.start is
        // called before the screen closes.
        case R.id.btn_a:
            if (prefs.getBoolean("isvoer", false) == false)
            {
                rubbishService.start(this);
            }
            finish();
            break;
        case R.id.cql:
            // The flag is set before clearAll, so a second tap during the clear does nothing.
            if (!cleaning)
            {
                cleaning = true;
                // Passes clearListener so that onClearDone switches the screen to its done state.
                ClearOPerator.getInstance().clearAll(this, clearListener, cleanEntries, cleanAppEntries);
            }

            break;
        case R.id.finished:
            finish();
            break;
        default:
            break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The clean lists exist before anything can call the getters.
        cleanEntries = new ArrayList<ClearChildEntry>();
        cleanAppEntries = new ArrayList<ClearChildEntry>();
        setContentView(R.layout.activity_rubbish_main);
        setOptimiseUsedValue();

        // Resetting isvoer makes each new instance count as unfinished until changeUi or the
        // recent-clean path sets it.
        prefs = getSharedPreferences("buttonOVER", Context.MODE_PRIVATE);
        prefs.edit().putBoolean("isvoer", false).commit();

        statusText = (TextView) findViewById(R.id.clear_statue_text);
        titleList = (ListView) this.findViewById(R.id.nei_list);
        bootSelfList = (ListView) this.findViewById(R.id.bootselflist);
        apkList = (ListView) this.findViewById(R.id.apkList);
        neiList = (ListView) this.findViewById(R.id.NeiList);
        huanList = (ListView) this.findViewById(R.id.HuanList);
        titleButton = (Button) this.findViewById(R.id.bt_massage);
        bootSelfButton = (Button) this.findViewById(R.id.bt_boot);
        cancelButton = (Button) this.findViewById(R.id.btn_a);
        doneButton = (Button) this.findViewById(R.id.finished);
        cleanButton = (Button) this.findViewById(R.id.cql);
        huanButton = (Button) this.findViewById(R.id.bt_softquan);
        neiButton = (Button) this.findViewById(R.id.bt_smssecure);
        apkButton = (Button) this.findViewById(R.id.bt_invalidapk);

        neiArrow = (ImageView) this.findViewById(R.id.bt_sms);
        titleArrow = (ImageView) this.findViewById(R.id.bt_research);
        bootSelfArrow = (ImageView) this.findViewById(R.id.bt_boot_remove);
        huanArrow = (ImageView) this.findViewById(R.id.bt_quan);
        apkArrow = (ImageView) this.findViewById(R.id.bt_clear);

        // The arrows stay hidden until changeUi shows them after the scan.
        neiArrow.setVisibility(View.GONE);
        titleArrow.setVisibility(View.GONE);
        bootSelfArrow.setVisibility(View.GONE);
        huanArrow.setVisibility(View.GONE);
        apkArrow.setVisibility(View.GONE);

        scanImage = (ImageView) this.findViewById(R.id.scan_image);
        titleBar = (TitleBar) this.findViewById(R.id.title_bar);
        scrollView = (ScrollView) this.findViewById(R.id.scrollView);

        titleBar.hideRightButton();
        titleBar.setTitle("\u5783\u573e\u6e05\u7406");
        titleBar.setLeftButton(null, backClickListener);
        // ManagerCreator supplies the SDK optimize manager, whose auto-boot helper goes to
        // BootSelfAdapter.
        systemOptimizeManager = ManagerCreator.getManager(com.tencent.tmsecure.module.optimize.OptimizeManager.class);
        autoBootHelper = systemOptimizeManager.getAutoBootHelper();

        // The scan image's drawable must be an AnimationDrawable, or this cast throws
        // ClassCastException.
        scanAnimation = (AnimationDrawable) scanImage.getDrawable();
        setBootItemTitleColor();

        titleButton.setOnClickListener(this);
        doneButton.setOnClickListener(this);
        cleanButton.setOnClickListener(this);
        bootSelfButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        apkButton.setOnClickListener(this);
        neiButton.setOnClickListener(this);

        huanButton.setOnClickListener(this);
        neiArrow.setOnClickListener(this);
        titleArrow.setOnClickListener(this);
        bootSelfArrow.setOnClickListener(this);
        huanArrow.setOnClickListener(this);
        apkArrow.setOnClickListener(this);
        // The entry lists and adapters must exist before the scan starts, because onItemFound adds
        // to them.
        titleEntries = new ArrayList<ClearChildEntry>();
        huanEntries = new ArrayList<ClearChildEntry>();
        systemEntries = new ArrayList<ClearChildEntry>();
        apkEntries = new ArrayList<ClearChildEntry>();
        titleAdapter = new SystemOptimizeAdapter(this.getApplicationContext(), systemEntries, this);
        apkAdapter = new SystemOptimizeAdapter(this.getApplicationContext(), apkEntries, this);
        neiAdapter = new SystemOptimizeAdapter(this.getApplicationContext(), titleEntries, this);
        huanAdapter = new SystemOptimizeAdapter(this.getApplicationContext(), huanEntries, this);
        bootSelfAdapter = new BootSelfAdapter(this.getApplicationContext(), bootAppList, autoBootHelper, this);
        optimizeManager = OptimizeManager.getInstance(this);
        // Also runs on the recent-clean path; its onLoaded counts toward the five parts either
        // way.
        optimizeManager.loadAutoBootApps(bootAppLoadListener);

        // scan again only if the last cleanup is more than five minutes old
        if (Math.abs(System.currentTimeMillis() - lastScanTime) > (1000 * 60 * 5))
        {
            // The limit is 1000 * 60 * 5 = 300000 ms, and Math.abs also forces a scan if the clock
            // moved back by more than that. rubbishService and the list adapters are set up only
            // on this path; the other path sets isvoer to true, so the cancel and back handlers do
            // not call rubbishService.
            rubbishService = new RubbishService();
            rubbishService.startScan(scanListener, this);
            titleList.setAdapter(titleAdapter);
            bootSelfList.setAdapter(bootSelfAdapter);
            apkList.setAdapter(apkAdapter);
            huanList.setAdapter(huanAdapter);
            neiList.setAdapter(neiAdapter);
        }
        else
        {
            // Recent-clean path: shows the same done state as onClearDone with different status
            // text and refreshes lastScanTime, so each reopen within five minutes pushes the
            // window forward.
            runOnUiThread(new Runnable()
            {

                @Override
                public void run()
                {
                    prefs.edit().putBoolean("isvoer", true).commit();
                    apkList.setVisibility(View.GONE);
                    bootSelfList.setVisibility(View.GONE);
                    titleList.setVisibility(View.GONE);
                    neiList.setVisibility(View.GONE);
                    huanList.setVisibility(View.GONE);
                    cancelButton.setVisibility(View.GONE);
                    cleanButton.setVisibility(View.GONE);
                    doneButton.setVisibility(View.VISIBLE);
                    statusText.setText("\u624b\u673a\u5f88\u5e72\u51c0\uff0c\u65e0\u9700\u6e05\u7406");
                    titleButton.setClickable(false);
                    bootSelfButton.setClickable(false);
                    huanButton.setClickable(false);
                    neiButton.setClickable(false);
                    apkButton.setClickable(false);

                    titleEntries.clear();

                    huanEntries.clear();
                    systemEntries.clear();

                    apkEntries.clear();
                    Log.d("sunhao", "aa");
                    titleAdapter.notifyDataSetChanged();
                    apkAdapter.notifyDataSetChanged();
                    neiAdapter.notifyDataSetChanged();
                    huanAdapter.notifyDataSetChanged();
                    scanAnimation.stop();
                    cleanFinished = true;
                    neiArrow.setImageResource(R.drawable.toggle_right);
                    titleArrow.setImageResource(R.drawable.toggle_right);
                    bootSelfArrow.setImageResource(R.drawable.toggle_right);
                    huanArrow.setImageResource(R.drawable.toggle_right);
                    apkArrow.setImageResource(R.drawable.toggle_right);

                    lastScanTime = System.currentTimeMillis();
                }
            });
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back mirrors the cancel button: an unfinished scan triggers rubbishService.start before
        // finish, and the key event is still passed on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            if (prefs.getBoolean("isvoer", false) == false)
            {
                rubbishService.start(this);
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
