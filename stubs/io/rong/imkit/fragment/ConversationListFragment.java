// Stand-in for RongCloud's conversation list: the private chats opened on this device, latest first; a tap opens the chat again.
package io.rong.imkit.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Shows only the private chats kept in RongIM's memory, reread in onResume and reversed so the
 * latest is on top, while RongCloud's own list loads stored conversations with their last
 * messages.
 */
public class ConversationListFragment extends Fragment {

    private final List<String> ids = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(inflater.getContext());
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, titles);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                RongIM.getInstance().startPrivateChat(getActivity(), ids.get(position), titles.get(position));
            }
        });
        return listView;
    }

    @Override
    public void onResume() {
        super.onResume();
        ids.clear();
        titles.clear();
        for (Map.Entry<String, String> conversation : RongIM.getInstance().getConversations().entrySet()) {
            ids.add(conversation.getKey());
            titles.add(conversation.getValue());
        }
        Collections.reverse(ids);
        Collections.reverse(titles);
        adapter.notifyDataSetChanged();
    }
}
