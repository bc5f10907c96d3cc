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
  public Button leftButton;
  private ListView listView;
  public Button middleButton;
  private TextView messageView;
  public Button rightButton;
  private Context context;
  private TextView detailView;
  private TextView titleView;

  public DialogFactoryUp(Context paramContext)
  {
    super(paramContext, R.style.dialog);
    setContentView(R.layout.dialog_factory_up);
    this.context = paramContext;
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

  public ListView getListView()
  {
    if (this.listView == null)
      this.listView = ((ListView)findViewById(R.id.dialog_up_list));
    return this.listView;
  }

  public void setButtonClickListener(int paramInt, View.OnClickListener paramOnClickListener)
  {
    switch (paramInt)
    {
    case R.id.dialog_left_button:
      this.leftButton.setOnClickListener(paramOnClickListener);
      break;
    case R.id.dialog_middle_button:
      this.middleButton.setOnClickListener(paramOnClickListener);
      break;
    case R.id.dialog_right_button:
      this.rightButton.setOnClickListener(paramOnClickListener);
      break;
    default:
      break;
    }
  }

  public void setButtonText(int paramInt, CharSequence paramCharSequence)
  {
    switch (paramInt)
    {
    case R.id.dialog_left_button:
      this.leftButton.setText(paramCharSequence);
      break;
    case R.id.dialog_middle_button:
      this.middleButton.setText(paramCharSequence);
      break;
    case R.id.dialog_right_button:
      this.rightButton.setText(paramCharSequence);
      break;
    default:
      break;
    }
  }

  public void setMessage(CharSequence paramCharSequence)
  {
    this.messageView.setText(paramCharSequence);
  }

  @Override
  public void setTitle(int paramInt)
  {
    this.titleView.setText(paramInt);
  }

  @Override
  public void setTitle(CharSequence paramCharSequence)
  {
    this.titleView.setText(paramCharSequence);
  }

  public void setDetail(CharSequence paramCharSequence)
  {
    this.detailView.setText(paramCharSequence);
  }

  @Override
  public void show()
  {
    super.show();
  }
}
