package com.zalbefen.mobileguard.ui;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.zalbefen.mobileguard.communicate.NetworkUtils;
import com.zalbefen.mobileguard.support.ButtonAll;
import com.zalbefen.mobileguard.support.TitleBar;

import org.json.JSONException;

public class FeedbackActivity extends Activity
  implements View.OnClickListener
{
  private String emailPattern = "^[a-z0-9A-Z]([-|\\.]?[a-z0-9A-Z])+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
  private EditText contactEdit;
  private EditText contentEdit;
  private ButtonAll submitButton;
  private TitleBar titleBar;

  private void initUI()
  {
    this.submitButton = ((ButtonAll)findViewById(2131492984));
    this.submitButton.setOnClickListener(this);
    ButtonAll localButtonAll = this.submitButton;
    String str = getResources().getString(2131624452);
    localButtonAll.setTitle(str);
    this.contentEdit = ((EditText)findViewById(2131492982));
    this.contactEdit = ((EditText)findViewById(2131492983));
    this.titleBar = ((TitleBar)findViewById(2131492910));
    TitleBar localTitleBar1 = this.titleBar;
    String str1 = getResources().getString(2131624460);
    localTitleBar1.setTitle(str1);
    TitleBar localTitleBar2 = this.titleBar;
    View.OnClickListener backListener = new FeedbackActivity$1(this);
    localTitleBar2.addTip(null, backListener);
  }

  public boolean isValidEmail(String paramString)
  {
    return (paramString == null) || (paramString.matches(this.emailPattern));
  }

  @Override
  public void onClick(View paramView)
  {
    switch (paramView.getId())
    {
    case 2131492984:
      if (NetworkUtils.isNetworkConnected(this))
      {
        String str1 = this.contentEdit.getText().toString();
        if ((str1 != null) && (!"".equals(str1)))
        {
          String str2 = this.contactEdit.getText().toString();
          if ((str2 != null) && (!"".equals(str2)) && (!isValidEmail(str2)))
          {
            Toast.makeText(this, 2131625697, 0).show();
            break;
          }
          showDialog(1);
          try
          {
            NetworkUtils.getInstance(this).queryByTwoStrings(this, str1, str2, new FeedbackActivity$2(this));
          }
          catch (JSONException localJSONException)
          {
            localJSONException.printStackTrace();
          }
          break;
        }
        Toast.makeText(this, 2131624698, 0).show();
        break;
      }
      Toast.makeText(this, 2131624903, 0).show();
      break;
    default:
      break;
    }
  }

  @Override
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setContentView(2130903060);
    initUI();
  }

  @Override
  protected Dialog onCreateDialog(int paramInt)
  {
    Dialog localDialog;
    switch (paramInt)
    {
    case 1:
      ProgressDialog localProgressDialog = new ProgressDialog(this);
      localDialog = localProgressDialog;
      String str = getResources().getString(2131625437);
      localProgressDialog.setMessage(str);
      localProgressDialog.setCancelable(false);
      break;
    default:
      localDialog = super.onCreateDialog(paramInt);
      break;
    }
    return localDialog;
  }
}
