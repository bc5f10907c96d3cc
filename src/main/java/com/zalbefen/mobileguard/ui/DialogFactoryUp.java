/*
 * Shows a dialog whose layout carries a title, message, detail text, a list and three buttons. The
 * constructor inflates the layout and caches every view once, so the setters only push text or
 * listeners into those cached views. Callers choose a button by passing its layout id to
 * setButtonClickListener or setButtonText, and any other id is ignored. Touches outside the dialog
 * do not dismiss it, so a button handler or the back key has to close it.
 */
package com.zalbefen.mobileguard.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import com.zalbefen.mobileguard.R;

public class DialogFactoryUp
  extends Dialog
{
  /**
   * The three buttons are public, so callers can also style them directly besides using the
   * id-based setters.
   */
  public Button leftButton;
  private ListView listView;
  public Button middleButton;
  private TextView messageView;
  public Button rightButton;
  private Context context;
  private TextView detailView;
  private TextView titleView;

  public DialogFactoryUp(Context context)
  {
    super(context, R.style.dialog);
    // The layout must be set before initViews, because findViewById returns null until the content
    // view is inflated.
    setContentView(R.layout.dialog_factory_up);
    this.context = context;
    initViews();
  }

  private void initViews()
  {
    this.titleView = ((TextView)findViewById(R.id.dialog_up_title));
    this.messageView = ((TextView)findViewById(R.id.dialog_up_message));
    this.detailView = ((TextView)findViewById(R.id.dialog_up_detail));
    this.listView = ((ListView)findViewById(R.id.dialog_up_list));
    this.leftButton = ((Button)findViewById(R.id.dialog_left_button));
    this.middleButton = ((Button)findViewById(R.id.dialog_middle_button));
    this.rightButton = ((Button)findViewById(R.id.dialog_right_button));
    setCanceledOnTouchOutside(false);
  }

  /**
   * Looks the list up again only if the cached reference is null, then returns that same instance
   * on later calls.
   */
  public ListView getListView()
  {
    if (this.listView == null)
      this.listView = ((ListView)findViewById(R.id.dialog_up_list));
    return this.listView;
  }

  public void setButtonClickListener(int id, View.OnClickListener listener)
  {
    switch (id)
    {
    case R.id.dialog_left_button:
      this.leftButton.setOnClickListener(listener);
      break;
    case R.id.dialog_middle_button:
      this.middleButton.setOnClickListener(listener);
      break;
    case R.id.dialog_right_button:
      this.rightButton.setOnClickListener(listener);
      break;
    default:
      break;
    }
  }

  public void setButtonText(int id, CharSequence text)
  {
    switch (id)
    {
    case R.id.dialog_left_button:
      this.leftButton.setText(text);
      break;
    case R.id.dialog_middle_button:
      this.middleButton.setText(text);
      break;
    case R.id.dialog_right_button:
      this.rightButton.setText(text);
      break;
    default:
      break;
    }
  }

  public void setMessage(CharSequence text)
  {
    this.messageView.setText(text);
  }

  /**
   * Both setTitle overrides write into the layout's own title view instead of handing the text to
   * Dialog's window title.
   */
  @Override
  public void setTitle(int id)
  {
    this.titleView.setText(id);
  }

  @Override
  public void setTitle(CharSequence text)
  {
    this.titleView.setText(text);
  }

  public void setDetail(CharSequence text)
  {
    this.detailView.setText(text);
  }

  @Override
  public void show()
  {
    super.show();
  }
}
