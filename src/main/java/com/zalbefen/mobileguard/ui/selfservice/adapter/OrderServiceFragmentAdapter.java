/*
 * Lists the user's ordered services, and each row shows the service name and a cancel label that
 * starts an unsubscribe flow when tapped. A tap opens a confirm dialog. Confirming shows a
 * progress dialog and reads the stored phone number. Then it opens the login screen when no number
 * is stored, warns when no network is connected, or sends an unsubscribe request built from the
 * row's entity fields. The request callback closes the progress dialog and shows a toast based on
 * the parsed result.
 */
package com.zalbefen.mobileguard.ui.selfservice.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.communicate.ConfigManager;
import com.zalbefen.mobileguard.communicate.JsonParser;
import com.zalbefen.mobileguard.communicate.NetworkAsyncTask;
import com.zalbefen.mobileguard.communicate.NetworkUtils;
import com.zalbefen.mobileguard.module.login.RegistUserEntity;
import com.zalbefen.mobileguard.module.selfservice.OrderedProductSelectEntity;
import com.zalbefen.mobileguard.support.DialogFactory;
import com.zalbefen.mobileguard.ui.login.LoginMainActivity;
import com.zalbefen.mobileguard.util.LogUtil;
import com.zalbefen.mobileguard.util.SystemManager;

import org.json.JSONException;

import java.util.List;

public class OrderServiceFragmentAdapter extends BaseAdapter {
    private List<OrderedProductSelectEntity> items;
    Context context;

    private LayoutInflater inflater;
    /**
     * Reloaded on every confirmed tap, so the phone number reflects the stored login at that
     * moment rather than at construction.
     */
    ConfigManager.LoginConfigguration loginConfig = null;
    String phoneNumber;
    private SystemManager systemManager;
    /**
     * Static, so all instances of this adapter share it, and each confirm replaces the reference
     * with a new dialog.
     */
    static ProgressDialog progressDialog;


    /**
     * Only swaps the reference and does not call notifyDataSetChanged, so the caller must do that
     * for the list to redraw.
     */
    public void setItems(List<OrderedProductSelectEntity> items) {
        this.items = items;
    }

    public OrderServiceFragmentAdapter(Context context, List<OrderedProductSelectEntity> items){
        this.context  =context;
        this.items = items;
        inflater = LayoutInflater.from(context);
        systemManager = SystemManager.getInstance(this.context);
    }
    @Override
    public int getCount() {
        // The list must be non-null here and in getItem, since both use it directly.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderServiceFragmentViewHolder holder = null;
        if(convertView == null){
            holder = new OrderServiceFragmentViewHolder();
            convertView = inflater.inflate(R.layout.orderservice_fragment_list_layout,null);
            holder.nameText = (TextView)convertView.findViewById(R.id.freegardenmall_freetagtvId);
            holder.billTagText = (TextView)convertView.findViewById(R.id.freegardenmall_billtagtvId);
            holder.cancelText = (TextView)convertView.findViewById(R.id.ordercancelItem);
            convertView.setTag(holder);
        }else{
            holder = (OrderServiceFragmentViewHolder)convertView.getTag();
        }

        // The entity is final so that the listeners below capture this row's own item; each call
        // sets a new listener, so a reused view never keeps an earlier row's listener.
        final OrderedProductSelectEntity entity = items.get(position);
        holder.nameText.setText(entity.getServiceName());
        // The bill tag is hidden for every row of this list.
        holder.billTagText.setVisibility(View.GONE);
        holder.cancelText.setText("退订");
        holder.cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on each tap, so confirming acts on the entity captured for
                // this row.
                final DialogFactory factory = new DialogFactory(
                        context, R.string.prompt,
                        R.string.confirm_unsubscribe);
                factory.setButtonListener(R.id.mobile_dialog_update_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (factory != null && factory.isShowing()) {
                            factory.dismiss();
                        }
                    }
                });
                factory.setButtonListener(R.id.mobile_dialog_update_update, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        progressDialog = new ProgressDialog(context);
                        progressDialog.setMessage("请稍后...");
                        progressDialog.setCancelable(false);
                        // show can throw BadTokenException when the context's window is no longer
                        // valid; it is caught so the flow goes on without the spinner.
                        try {
                            progressDialog.show();
                        } catch (WindowManager.BadTokenException e) {
                            e.printStackTrace();
                        }


                        loginConfig = ConfigManager.getLoginConfig(context);
                        phoneNumber = loginConfig.getPhoneNum();
                        LogUtil.debug("tracelog", "LogMain获取本机号码:" + phoneNumber);
                        // With no stored number, the spinner is closed and the login screen is
                        // started, and no request is sent.
                        if (TextUtils.isEmpty(phoneNumber)) {
                            if (progressDialog != null)
                                progressDialog.dismiss();
                            Intent intent = new Intent(context, LoginMainActivity.class);
                            context.startActivity(intent);
                        } else {
                            boolean isNetWorkActive = NetworkUtils
                                    .isNetworkConnected(context);
                            if (isNetWorkActive) {
                                try {
                                    // keeps the catch clause for this checked exception legal
                                    if (false) {
                                        throw (PackageManager.NameNotFoundException) null;
                                    }
                                    // The request carries the phone number plus the entity's
                                    // service identifiers and cancel tag, and its result is handed
                                    // to the callback below.
                                    NetworkUtils
                                            .getInstance(context)
                                            .unsubscribeService(phoneNumber, entity.getIsVac(), entity.getProductId(), entity.getSpId(),
                                                    entity.getSpProductId(), entity.getSpecProductId(), entity.getSpNumber(), entity.getServiceType(),
                                                    entity.getCancelTag(),new NetworkAsyncTask.NetworkCallback() {

                                                @Override
                                                public void onResult(Object result) {
                                                    // The spinner is closed first, so it goes away even
                                                    // when the result turns out empty.
                                                    if (progressDialog != null) {
                                                        progressDialog.dismiss();
                                                    }
                                                    // A null result, an empty string or the text null in
                                                    // any case ends here with no message to the user.
                                                    if (result == null
                                                            || "".equals(result.toString())
                                                            || "null".equalsIgnoreCase(result
                                                            .toString())) {
                                                        return;
                                                    }
                                                    try {
                                                        // keeps the catch clause for this checked exception legal
                                                        if (false) {
                                                            throw (JSONException) null;
                                                        }
                                                        RegistUserEntity rusEntity = JsonParser
                                                                .parseResultEntity(result);
                                                        // A null parse result shows nothing; code 1 shows
                                                        // the server's message, where appending an empty
                                                        // string turns a null message into the text null,
                                                        // and any other code shows the generic request
                                                        // error.
                                                        if (rusEntity != null) {
                                                            if (rusEntity.getCode() == 1) {
                                                                Toast.makeText(
                                                                        context,
                                                                        rusEntity.getMsg()+"", Toast.LENGTH_SHORT).show();


                                                            } else {

                                                                Toast.makeText(
                                                                        context,
                                                                        R.string.mobile_notification_error_request, Toast.LENGTH_SHORT).show();
                                                            }
                                                        }
                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            });
                                } catch (PackageManager.NameNotFoundException e) {
                                    e.printStackTrace();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                } catch (RuntimeException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // With no connection, a long toast tells the user and the spinner
                                // is closed.
                                Toast.makeText(context,
                                        "当前网络不可用,请连接网络!", Toast.LENGTH_LONG).show();
                                if (progressDialog != null)
                                    progressDialog.dismiss();
                            }
                        }

                        // The confirm dialog is closed on every confirm path, including the login
                        // redirect and the no-network case.
                        if (factory != null && factory.isShowing()) {
                            factory.dismiss();
                        }
                    }
                });
                factory.show();


            }
        });

        return convertView;
    }
}
