/*
 * A dialog with a title text, a version text and one rank button, built from a fixed layout and
 * themed with a dialog style. Callers reach the button through setters keyed by view id, and any
 * id other than the rank button is ignored. The layout is set before initViews looks up the child
 * views.
 */
package com.zalbefen.mobileguard.ui.home.rank;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.soldabex.safe.ln.R;

public class DialogFactoryRank extends Dialog

{


    private Context context;

    private TextView titleView;

    private TextView versionView;

    public Button rankButton;

    public DialogFactoryRank(Context context)

    {
        super(context, R.style.dialog);
        // setContentView has to run before initViews, or findViewById returns null and every later
        // setter would throw.
        setContentView(R.layout.dialog_factory_rank);
        this.context = context;
        initViews();

    }

    private void initViews()
    {
        titleView = (TextView) findViewById(R.id.dialog_factory_title);
        versionView = (TextView) findViewById(R.id.dialog_factory_version);
        rankButton = (Button) findViewById(R.id.btn_rank);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Only the rank button id is handled; any other id falls to default and does nothing, with no
     * error for the caller.
     */
    public void setButtonClickListener(int id, View.OnClickListener l)
    {
        switch (id)
        {

            case R.id.btn_rank:
                rankButton.setOnClickListener(l);
                break;
            default:
                break;
        }
    }

    public void setButtonVisible(int id, boolean flag)
    {
        // true maps to VISIBLE and false to GONE, so a hidden button takes no layout space.
        int visible = View.VISIBLE;
        if (!flag)
            visible = View.GONE;
        switch (id)
        {
            case R.id.btn_rank:
                rankButton.setVisibility(visible);
                break;
            default:
                break;
        }
    }

    public void setButtonText(int id, CharSequence text)
    {
        switch (id)
        {
            case R.id.btn_rank:
                rankButton.setText(text);
                break;
            default:
                break;
        }
    }

    public void setButtonTextRes(int id, int resId)
    {
        switch (id)
        {
            case R.id.btn_rank:
                rankButton.setText(resId);
                break;


            default:
                break;
        }
    }

    /**
     * Both setTitle overrides write into the layout's own title view rather than the window title.
     */
    @Override
    public void setTitle(int resId)
    {
        titleView.setText(resId);
    }

    @Override
    public void setTitle(CharSequence title)
    {
        titleView.setText(title);
    }




    @Override
    public void show()
    {


        super.show();
    }
}
