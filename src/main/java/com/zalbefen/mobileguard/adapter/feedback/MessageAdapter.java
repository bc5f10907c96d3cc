package com.zalbefen.mobileguard.adapter.feedback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.entry.MessageItemEntity;

import java.util.List;

/**
 * The feedback conversation: the user's messages at the right, the service's replies at the left.
 */
public class MessageAdapter extends BaseAdapter {
    private static final int TYPE_MINE = 0;
    private static final int TYPE_OTHER = 1;

    private final LayoutInflater inflater;
    private final List<MessageItemEntity> messages;

    public MessageAdapter(Context context, List<MessageItemEntity> messages) {
        this.inflater = LayoutInflater.from(context);
        this.messages = messages;
    }

    public List<MessageItemEntity> getMessageList() {
        return messages;
    }

    public void addMessage(MessageItemEntity message) {
        messages.add(message);
        notifyDataSetChanged();
    }

    public void addMessages(List<MessageItemEntity> list) {
        messages.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return messages.get(position).isComMsg() ? TYPE_OTHER : TYPE_MINE;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MessageItemEntity message = messages.get(position);
        if (convertView == null) {
            convertView = inflater.inflate(message.isComMsg() ? R.layout.zf_chat_other_text_message_item
                    : R.layout.zf_chat_mine_text_message_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.chat_message_text)).setText(message.getMessage());
        return convertView;
    }
}
