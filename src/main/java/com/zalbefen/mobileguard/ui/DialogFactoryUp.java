package com.zalbefen.mobileguard.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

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
    super(paramContext, 2131230804);
    setContentView(2130903184);
    this.context = paramContext;
    initViews();
  }

  private void initViews()
  {
    this.titleView = ((TextView)findViewById(2131492965));
    this.messageView = ((TextView)findViewById(2131493494));
    this.detailView = ((TextView)findViewById(2131493493));
    this.listView = ((ListView)findViewById(2131493062));
    this.leftButton = ((Button)findViewById(2131493487));
    this.middleButton = ((Button)findViewById(2131493488));
    this.rightButton = ((Button)findViewById(2131493489));
    setCanceledOnTouchOutside(false);
  }

  public ListView getListView()
  {
    if (this.listView == null)
      this.listView = ((ListView)findViewById(2131493062));
    return this.listView;
  }

  public void setButtonClickListener(int paramInt, View.OnClickListener paramOnClickListener)
  {
    switch (paramInt)
    {
    case 2131493487:
      this.leftButton.setOnClickListener(paramOnClickListener);
      break;
    case 2131493488:
      this.middleButton.setOnClickListener(paramOnClickListener);
      break;
    case 2131493489:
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
    case 2131493487:
      this.leftButton.setText(paramCharSequence);
      break;
    case 2131493488:
      this.middleButton.setText(paramCharSequence);
      break;
    case 2131493489:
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
