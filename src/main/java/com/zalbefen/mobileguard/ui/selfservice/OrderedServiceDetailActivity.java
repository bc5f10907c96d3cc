/*
 * Detail screen for one ordered service. onCreate sets the layout, then initViewData looks up the
 * title bar and the name, price, image, status and action views. The title bar's left button
 * closes the screen, and its right button is hidden.
 */
package com.zalbefen.mobileguard.ui.selfservice;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.support.TitleBar;
import com.zalbefen.mobileguard.ui.selfservice.entity.OrderDetailEntity;

import java.util.ArrayList;
import java.util.List;

public class OrderedServiceDetailActivity extends Activity{
    private TitleBar titleBar;
    private TextView nameText;
    private TextView priceText;
    private ImageView imageView;
    private TextView statusText;
    private Button actionButton;
    private List<OrderDetailEntity> detailList;

    /**
     * Used as the title bar's left-button handler; finishing returns to the previous screen.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };
    private Context context;
    /**
     * Must run after setContentView, because findViewById searches the content view set there.
     */
    private void initViewData(){
        titleBar = (TitleBar) findViewById(R.id.activity_selfserv_order_detail_titlebar);
        titleBar.setLeftButton(null, onClickListener);
        titleBar.hideRightButton();

        nameText = (TextView) findViewById(R.id.activity_selfserv_order_detail_name);
        priceText = (TextView) findViewById(R.id.activity_selfserv_order_detail_price);
        imageView = (ImageView) findViewById(R.id.activity_selfserv_order_detail_img);
        statusText = (TextView) findViewById(R.id.activity_selfserv_order_detail_status);
        actionButton = (Button) findViewById(R.id.activity_selfserv_order_detail_action_button);


    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self_service_order_detail);
        context=this;
        // detailList starts as an empty list, so it is never null after onCreate.
        detailList = new ArrayList<OrderDetailEntity>();
        initViewData();

    }
}
