// Stand-in for the RongCloud IM service: connects any non-empty token and keeps the private chats opened on this device in memory.
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.util.LinkedHashMap;

public class RongIM {

    private static final RongIM INSTANCE = new RongIM();

    /** Target user id to title of each conversation, most recent last. */
    private final LinkedHashMap<String, String> conversations = new LinkedHashMap<>();

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /** The token stands for the user here, so it is also the id reported. */
    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        if (TextUtils.isEmpty(token)) {
            callback.onTokenIncorrect();
        } else {
            callback.onSuccess(token);
        }
    }

    public void logout() {
        conversations.clear();
    }

    public void startPrivateChat(Context context, String targetUserId, String title) {
        conversations.remove(targetUserId);
        // an untitled chat is listed under the user's id
        conversations.put(targetUserId, title == null ? targetUserId : title);
        context.startActivity(new Intent(context, ConversationActivity.class)
                .putExtra(ConversationActivity.EXTRA_TARGET_ID, targetUserId)
                .putExtra(ConversationActivity.EXTRA_TITLE, title));
    }

    /** A new name for a user shows in that user's conversation. */
    public void refreshUserInfoCache(UserInfo userInfo) {
        if (conversations.containsKey(userInfo.getUserId())) {
            conversations.put(userInfo.getUserId(), userInfo.getName());
        }
    }

    public LinkedHashMap<String, String> getConversations() {
        return conversations;
    }
}
