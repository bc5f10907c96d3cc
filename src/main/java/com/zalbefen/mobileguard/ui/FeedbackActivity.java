/*
 * Collects feedback text and an optional email contact and submits them through NetworkUtils. When
 * submit is tapped, it checks in order that the network is connected, that the content is
 * non-empty and that any contact matches the email pattern, and stops with a toast at the first
 * failed check. When all checks pass, it shows progress dialog 1, built in onCreateDialog, and
 * sends the feedback. FeedbackActivity$2 then dismisses that dialog and finishes the screen when
 * the reply arrives.
 */
package com.zalbefen.mobileguard.ui;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.communicate.NetworkUtils;
import com.zalbefen.mobileguard.support.ButtonAll;
import com.zalbefen.mobileguard.support.TitleBar;

import org.json.JSONException;

public class FeedbackActivity extends Activity
  implements View.OnClickListener
{
  /**
   * Requires a local part of at least two characters starting with a letter or digit, then '@',
   * one or more dot-terminated domain labels, and a final label of two or more letters.
   */
  private String emailPattern = "^[a-z0-9A-Z]([-|\\.]?[a-z0-9A-Z])+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
  private EditText contactEdit;
  private EditText contentEdit;
  private ButtonAll submitButton;
  private TitleBar titleBar;

  private void initUI()
  {
    this.submitButton = ((ButtonAll)findViewById(R.id.feedback_submit_button));
    this.submitButton.setOnClickListener(this);
    this.submitButton.setTitle(getResources().getString(R.string.btn_submit_label));
    this.contentEdit = ((EditText)findViewById(R.id.feedback_content_edit));
    this.contactEdit = ((EditText)findViewById(R.id.feedback_contact_edit));
    this.titleBar = ((TitleBar)findViewById(R.id.titlebar));
    this.titleBar.setTitle(getResources().getString(R.string.call_back));
    this.titleBar.addTip(null, new FeedbackActivity$1(this));
  }

  /**
   * Returns true for null, so a missing contact passes validation.
   */
  public boolean isValidEmail(String email)
  {
    return (email == null) || (email.matches(this.emailPattern));
  }

  @Override
  public void onClick(View view)
  {
    switch (view.getId())
    {
    case R.id.feedback_submit_button:
      if (NetworkUtils.isNetworkConnected(this))
      {
        String content = this.contentEdit.getText().toString();
        if ((content != null) && (!"".equals(content)))
        {
          String contact = this.contactEdit.getText().toString();
          // An empty contact skips the email check entirely, so only a filled-in contact has to
          // match the pattern.
          if ((contact != null) && (!"".equals(contact)) && (!isValidEmail(contact)))
          {
            Toast.makeText(this, R.string.wrong_email, Toast.LENGTH_SHORT).show();
            break;
          }
          showDialog(1);
          try
          {
            NetworkUtils.getInstance(this).sendFeedback(this, content, contact, new FeedbackActivity$2(this));
          }
          catch (JSONException e)
          {
            e.printStackTrace();
          }
          break;
        }
        Toast.makeText(this, R.string.feedback_question_hint, Toast.LENGTH_SHORT).show();
        break;
      }
      Toast.makeText(this, R.string.network_is_not_available, Toast.LENGTH_SHORT).show();
      break;
    default:
      break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_feedback);
    initUI();
  }

  @Override
  protected Dialog onCreateDialog(int id)
  {
    Dialog dialog;
    switch (id)
    {
    case 1:
      // Not cancelable, so it stays on screen until the network callback dismisses id 1.
      ProgressDialog progressDialog = new ProgressDialog(this);
      dialog = progressDialog;
      progressDialog.setMessage(getResources().getString(R.string.submit_loading));
      progressDialog.setCancelable(false);
      break;
    default:
      dialog = super.onCreateDialog(id);
      break;
    }
    return dialog;
  }
}
