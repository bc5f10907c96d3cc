/*
 * Fragment for the call tab's empty state: it shows a styled report button that opens the
 * call-report screen.
 */
package com.zalbefen.mobileguard.ui.harass;

import com.zalbefen.mobileguard.R;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalbefen.mobileguard.support.ButtonAll;

public class HarassEmptyCallFragment extends Fragment implements View.OnClickListener{

    private ButtonAll reportButton;
    private  View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.harass_call_empty, container, false);
        reportButton = (ButtonAll)rootView.findViewById(R.id.btn_report_call);
        reportButton.applyStyle();
        // Text size is passed as a boxed Float set to 16.
        reportButton.setTextSize(Float.valueOf(16.0F));
        reportButton.setTitle(getResources().getString(R.string.report_call));
        reportButton.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Only the report button is handled; clicks from any other view id do nothing.
            case R.id.btn_report_call:
                startActivity(new Intent(getActivity(),HarassReportCallActivity.class));
                break;
        }
    }
}
