/*
 * Shows the ordered products for the logged-in phone number in a pull-to-refresh list and keeps a
 * count label in step with it. Worker threads run the network query using the phone number from
 * the login config. Their callback turns the response's result code and parsed list into a Message
 * whose what value picks a case in handler, which updates the adapter, the count label and the
 * list's refresh or load-more indicator. The first load starts on the first visible hint after
 * onCreate has run prepareLoad. Pulling down calls loadOrders(0) and loading more calls
 * loadOrders(1), with arg1 carrying loadType plus one.
 */
package com.zalbefen.mobileguard.ui.selfservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;
import android.os.AsyncTask;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.communicate.ConfigManager;
import com.zalbefen.mobileguard.communicate.JsonParser;
import com.zalbefen.mobileguard.communicate.NetworkAsyncTask;
import com.zalbefen.mobileguard.communicate.NetworkUtils;
import com.zalbefen.mobileguard.module.selfservice.OrderedProductSelectEntity;
import com.zalbefen.mobileguard.ui.login.LoginMainActivity;
import com.zalbefen.mobileguard.ui.selfservice.adapter.OrderServiceFragmentAdapter;
import com.zalbefen.mobileguard.ui.selfservice.view.PullRefreshListView;
import com.zalbefen.mobileguard.util.LogUtil;
import com.zalbefen.mobileguard.util.SystemManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class OrderServiceFragment extends Fragment {
    private View rootView;
    /**
     * Custom list with both pull-down refresh and load-more; the handler ends refresh results with
     * onRefreshComplete and load-more results with onLoadComplete.
     */
    PullRefreshListView listView;
    Context context;
    TextView orderCountView;
    /**
     * Orders currently shown; refreshList replaces this reference with a copy of the latest batch
     * rather than appending to it.
     */
    List<OrderedProductSelectEntity> orderList;
    /**
     * Last batch delivered by a handler message; null when the message carried no object, as for
     * an empty response.
     */
    List<OrderedProductSelectEntity> newOrderList;
    OrderServiceFragmentAdapter adapter;
    ProgressDialog progressDialog;
    private SystemManager systemManager;
    String phoneNumber;
    private boolean dialogShown;
    // 0 until the first load has been triggered by becoming visible
    private int loadedState = 0;
    // set when the fragment became visible before onCreate ran
    private boolean visibleBeforeCreate = false;
    /**
     * Stays null until prepareLoad runs in onCreate; setUserVisibleHint uses that null to tell
     * that onCreate has not happened yet.
     */
    private ConfigManager.LoginConfigguration loginConfig = null;
    /**
     * Message code for no network; loadOrders sends it with arg1 set so the matching list
     * indicator is stopped.
     */
    private final int networkErrorWhat = 7;

    /**
     * A no-arg Handler binds to the Looper of the thread that builds the fragment, so
     * handleMessage runs there and can touch views while network callbacks post from other
     * threads. Codes: -1 error, 0 failure, 1 first-load list, 2 empty response on first load or
     * refresh, 10 load-more result, 11 refresh result, 7 no network.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -1:
                    showToast("异常");
                    completeListState(msg.arg1);
                    break;
                case 0:
                    showToast("失败");
                    completeListState(msg.arg1);
                    break;
                case 1:
                    showToast("成功");
                    // Case 1 comes only from loadThread; the received list becomes orderList
                    // directly, without going through refreshList.
                    orderList = (List<OrderedProductSelectEntity>) msg.obj;
                    // The adapter is built lazily around the first list received; later cases
                    // reuse it and swap its items.
                    if (adapter == null) {
                        adapter = new OrderServiceFragmentAdapter(context, orderList);
                    }
                    // An empty list leaves the adapter unattached and only updates the label, to a
                    // count of 0.
                    if (orderList.size() > 0) {
                        listView.setListAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        orderCountView.setText("已订购: " + orderList.size() + " 项");
                    } else {
                        orderCountView.setText("已订购: " + orderList.size() + " 项");
                    }
                    break;
                case 2:
                    // obj is null when sent by sendEmptyMessage(2), so the else branch runs and
                    // only the no-more-data toast and refresh completion happen.
                    newOrderList = (List<OrderedProductSelectEntity>) msg.obj;
                    if (adapter == null) {
                        adapter = new OrderServiceFragmentAdapter(context, orderList);
                    }
                    if (newOrderList != null && newOrderList.size() > 0) {
                        // refreshList replaces orderList with this batch, so the label counts only
                        // the new batch; with 3 items on screen and 5 received, the label shows 5.
                        refreshList(newOrderList);
                        listView.setListAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        orderCountView.setText("已订购: " + orderList.size() + " 项");
                    } else {
                        adapter.notifyDataSetChanged();
                        listView.onRefreshComplete();
                        showToast("没有更多数据");
                    }
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    listView.onRefreshComplete();
                    break;
                // Load-more result from loadOrders(1), including an empty response with a null
                // obj; it ends with onLoadComplete.
                case 10:
                    newOrderList = (List<OrderedProductSelectEntity>) msg.obj;
                    if (adapter == null) {
                        adapter = new OrderServiceFragmentAdapter(context, orderList);
                    }
                    if (newOrderList != null && newOrderList.size() > 0) {
                        refreshList(newOrderList);
                        listView.setListAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        orderCountView.setText("已订购: " + orderList.size() + " 项");
                    } else {
                        listView.onLoadComplete();
                        showToast("没有更多数据");// 上拉加载更多
                    }
                    if (adapter != null) {
                        // Re-pointing the adapter at orderList keeps it on the current list even
                        // when refreshList did not run.
                        adapter.setItems(orderList);
                        adapter.notifyDataSetChanged();
                    }
                    listView.onLoadComplete();
                    break;
                // Pull-to-refresh result from loadOrders(0) when the result code is 1; it takes
                // the same steps as case 10 but ends the refresh indicator instead.
                case 11:
                    newOrderList = (List<OrderedProductSelectEntity>) msg.obj;
                    if (adapter == null) {
                        adapter = new OrderServiceFragmentAdapter(context, orderList);
                    }
                    if (newOrderList != null && newOrderList.size() > 0) {
                        refreshList(newOrderList);
                        listView.setListAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        orderCountView.setText("已订购: " + orderList.size() + " 项");
                    } else {
                        listView.onRefreshComplete();
                        showToast("没有更多数据");
                    }
                    if (adapter != null) {
                        adapter.setItems(orderList);
                        adapter.notifyDataSetChanged();
                    }
                    listView.onRefreshComplete();
                    break;
                // Sent only by loadOrders; loadThread merely dismisses the dialog when there is no
                // network.
                case networkErrorWhat:
                    Toast.makeText(context, "当前网络不可用,请连接网络!", Toast.LENGTH_LONG).show();
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    completeListState(msg.arg1);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Copies the batch into a new list, clears the list passed in and installs the copy as
     * orderList and the adapter's items. The argument is the same object as the field newOrderList
     * and the message's obj, so clearing it empties those too, while the copy keeps the data.
     * Callers pass only non-empty lists.
     */
    private void refreshList(List<OrderedProductSelectEntity> newOrderList) {
        List<OrderedProductSelectEntity> allList = new ArrayList<OrderedProductSelectEntity>();
        for (int i = 0; i < newOrderList.size(); i++) {
            allList.add(newOrderList.get(i));
        }
        newOrderList.clear();
        if (allList.size() > 0) {
            orderList = allList;
            adapter.setItems(orderList);
            adapter.notifyDataSetChanged();
        } else {
            LogUtil.debug("yangli", "mOrderList" + (orderList).toString());
            adapter.setItems(orderList);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * state is loadType + 1 as sent by loadOrders, and 0 for the first load.
     */
    private void completeListState(int state) {
        // A state of 0, which comes from loadThread messages that never set arg1, matches neither
        // branch and changes nothing.
        if (state == 1) {
            listView.onRefreshComplete();
        } else if (state == 2) {
            listView.onLoadComplete();
        }
    }

    /**
     * First-load worker started from setUserVisibleHint. Unlike loadOrders, it sets no arg1, maps
     * an empty response to code 2 and maps result code 1 to code 1.
     */
    Thread loadThread = new Thread(new Runnable() {
        @Override
        public void run() {
            boolean networkConnected = NetworkUtils.isNetworkConnected(context);
            if (networkConnected) {
                try {
                    NetworkUtils.getInstance(context).queryOrderedProducts(new NetworkAsyncTask.NetworkCallback() {
                        @Override
                        public void onResult(Object response) {
                            // The dialog shown by setUserVisibleHint is dismissed as soon as any
                            // response arrives, before its content is checked.
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                            // An empty body or a literal "null" counts as no data, so case 2 shows
                            // the no-more-data toast.
                            if (response == null || "".equals(response.toString())
                                    || "null".equalsIgnoreCase(response.toString())) {
                                handler.sendEmptyMessage(2);
                            } else {
                                String resultCode;
                                try {
                                    resultCode = JsonParser.parseResultCode(response);

                                    // A non-numeric result code throws NumberFormatException,
                                    // which is only printed here; no message is sent and the list
                                    // stays as it was.
                                    int code = Integer.parseInt(resultCode);
                                    switch (code) {
                                        case 1:
                                            List<OrderedProductSelectEntity> orderProtList = JsonParser
                                                    .parseOrderedProductList(response);
                                            // A null parse result sends no message, and neither
                                            // does any result code other than 1, 0 or -1.
                                            if (orderProtList != null) {
                                                Message msg = new Message();
                                                msg.what = 1;
                                                msg.obj = orderProtList;
                                                handler.sendMessage(msg);
                                            }
                                            break;
                                        case 0:
                                            Message msg1 = new Message();
                                            msg1.what = 0;
                                            handler.sendMessage(msg1);
                                            break;
                                        case -1:
                                            Message msg2 = new Message();
                                            msg2.what = -1;
                                            handler.sendMessage(msg2);
                                            break;
                                        default:
                                            break;
                                    }
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }, phoneNumber);

                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            } else {
                // Without a network this first load only dismisses the dialog, and no toast is
                // shown.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }

            }
        }
    });

    public OrderServiceFragment() {
        super();
    }

    /**
     * Reads the phone number from the stored login config and sets up the shared, non-cancelable
     * progress dialog, creating the dialog only on the first call. It needs context to be set, so
     * it runs from onCreate, and again from the refresh and load listeners while the number is
     * still empty.
     */
    public void prepareLoad() {
        loginConfig = ConfigManager.getLoginConfig(context);
        phoneNumber = loginConfig.getPhoneNum();
        LogUtil.debug("yangli", "获取电话号" + phoneNumber);
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
        }
        progressDialog.setMessage("请稍后...");
        progressDialog.setCancelable(false);

    }

    /**
     * Each call starts a new thread that checks the network and issues the query. Results map to
     * code 11 for loadType 0 or code 10 for loadType 1. An empty response maps to 2 or 10,
     * failures map to 0 or -1 with arg1 = loadType + 1, and no network maps to networkErrorWhat.
     * For example, loadType 1 while offline sends code 7 with arg1 2, which ends the load-more
     * indicator.
     */
    public void loadOrders(final int loadType) {

        new Thread() {
            @Override
            public void run() {
                boolean networkConnected = NetworkUtils.isNetworkConnected(context);
                if (networkConnected) {
                    try {
                        NetworkUtils.getInstance(context).queryOrderedProducts(
                                new NetworkAsyncTask.NetworkCallback() {
                                    @Override
                                    public void onResult(Object response) {
                                        if (progressDialog != null) {
                                            progressDialog.dismiss();
                                        }
                                        if (response == null
                                                || "".equals(response.toString())
                                                || "null".equalsIgnoreCase(response.toString())) {
                                            if (loadType == 0) {
                                                handler.sendEmptyMessage(2);
                                            }
                                            if (loadType == 1) {
                                                handler.sendEmptyMessage(10);
                                            }
                                        } else {
                                            String resultCode;
                                            try {
                                                resultCode = JsonParser.parseResultCode(response);

                                                int code = Integer.parseInt(resultCode);
                                                switch (code) {
                                                    case 1:
                                                        List<OrderedProductSelectEntity> orderProtList = JsonParser
                                                                .parseOrderedProductList(response);
                                                        if (orderProtList != null) {
                                                            if (loadType == 0) {
                                                                Message msg = new Message();
                                                                msg.what = 11;
                                                                msg.obj = orderProtList;
                                                                handler.sendMessage(msg);
                                                            } else if (loadType == 1) {
                                                                Message msg = new Message();
                                                                msg.what = 10;
                                                                msg.obj = orderProtList;
                                                                handler.sendMessage(msg);
                                                            }

                                                        }
                                                        break;
                                                    case 0:
                                                        Message msg1 = new Message();
                                                        msg1.what = 0;
                                                        msg1.arg1 = loadType + 1;
                                                        handler.sendMessage(msg1);
                                                        break;
                                                    case -1:
                                                        Message msg2 = new Message();
                                                        msg2.what = -1;
                                                        msg2.arg1 = loadType + 1;
                                                        handler.sendMessage(msg2);
                                                        break;
                                                    default:
                                                        break;
                                                }
                                            } catch (NumberFormatException e) {
                                                // Unlike loadThread, this path reports a bad result
                                                // code as an error, so the list indicator is still
                                                // stopped.
                                                e.printStackTrace();
                                                Message msg3 = new Message();
                                                msg3.what = -1;
                                                msg3.arg1 = loadType + 1;
                                                handler.sendMessage(msg3);
                                            }

                                        }
                                    }
                                }, phoneNumber);

                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                } else {
                    Message message = new Message();
                    message.what = networkErrorWhat;
                    message.arg1 = loadType + 1;
                    handler.sendMessage(message);
                }
                try {
                    Thread.sleep(300);
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }
            }
        }.start();
    }

    public void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean getUserVisibleHint() {

        return super.getUserVisibleHint();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Both lists start empty, and the handler and refreshList only ever assign non-null lists,
        // so orderList is never null when read.
        orderList = new ArrayList<OrderedProductSelectEntity>();
        newOrderList = new ArrayList<OrderedProductSelectEntity>();
        // The host activity serves as the context for the dialog, toasts, network calls and the
        // login intent.
        context = getActivity();

        systemManager = SystemManager.getInstance(context);
        // prepareLoad sets loginConfig, which is what lets setUserVisibleHint get past its early
        // return.
        prepareLoad();
        // Replays a visible hint that arrived before onCreate; the flag is cleared first so the
        // hint is not acted on twice.
        if (visibleBeforeCreate && getUserVisibleHint()) {
            visibleBeforeCreate = false;
            setUserVisibleHint(true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_order_main, container, false);
        listView = (PullRefreshListView) rootView.findViewById(R.id.fragment_order_main_listview);
        orderCountView = (TextView) rootView.findViewById(R.id.fragment_order_main_order_count);

        // Items may take focus while the list itself does not, so focusable views inside rows can
        // receive input.
        listView.setItemsCanFocus(true);
        listView.setFocusable(false);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Toast.makeText(context, "dianji", Toast.LENGTH_SHORT).show();

            }
        });

        // adapter is null here unless a result arrived before the view was built; the handler
        // attaches the adapter when data comes in.
        listView.setListAdapter(adapter);

        listView.setOnRefreshListener(new PullRefreshListView.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // doInBackground calls loadOrders(0), which starts its own thread, and then sleeps
                // one second. The refresh indicator is stopped by the handler, not by
                // onPostExecute.
                new AsyncTask<Void, Void, Void>() {
                    @Override
                    protected Void doInBackground(Void... params) {
                        // Re-reads the login config when no number was stored yet, so a number
                        // saved after the fragment was created is picked up.
                        if (TextUtils.isEmpty(phoneNumber)) {
                            prepareLoad();
                        }

                        loadOrders(0);
                        try {
                            Thread.sleep(1000);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void result) {

                    }

                }.execute();
            }
        });

        listView.setOnLoadListener(new PullRefreshListView.OnLoadListener() {

            @Override
            public void onLoad() {
                LogUtil.error("yangli", "onLoad");
                if (TextUtils.isEmpty(phoneNumber)) {
                    prepareLoad();
                }
                // loadOrders moves the query onto its own thread, so the listener returns at once.
                loadOrders(1);
            }
        });

        return rootView;

    }

    @Override
    public void onDestroy() {
        // Resetting the flag makes the next visible hint on this instance count as a first load
        // again.
        loadedState = 0;

        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before onCreate, loginConfig is null and the number cannot be read, so the request is
        // remembered and onCreate replays it.
        if (isVisibleToUser && loginConfig == null) {
            visibleBeforeCreate = true;
            return;
        }
        if (isVisibleToUser) {
            LogUtil.debug("yangli", "showdialog" + dialogShown);
            LogUtil.debug("zhang", "resume");
            // The number is re-read on every visible hint, so a changed login is seen the next
            // time the fragment becomes visible.
            phoneNumber = loginConfig.getPhoneNum();
            // Only the first visible hint loads. An empty number opens the login screen instead;
            // otherwise the dialog is shown and loadThread is started.
            if (loadedState == 0) {
                if (TextUtils.isEmpty(phoneNumber)) {
                    LogUtil.debug("zhang", "号码为空。。跳转");
                    Intent intent = new Intent(context, LoginMainActivity.class);
                    context.startActivity(intent);
                } else {
                    // The dialog is skipped for a finishing activity, but the load still starts.
                    if (!getActivity().isFinishing()) {
                        progressDialog.show();
                        LogUtil.debug("yangli", "showdialog");
                    }
                    loadThread.start();
                }

            }
            // Set even when the login screen was opened, so a later visible hint neither loads nor
            // redirects until onDestroy resets it.
            loadedState = 1;
        }
    }

}
