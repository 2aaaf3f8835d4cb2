/*
 * Fetches the chat status for a user chat id and hands the response, along with a tracker supplied
 * by the caller, to a listener. sendChatStatus reads the current user from UserSession and turns
 * it into query parameters through buildParams. It then subscribes to ChatStatusService, running
 * the work on the io scheduler and delivering the result on the Android main thread. Callers reach
 * the class through the shared instance from getInstance.
 */
package app.chat.status;

import android.content.Context;
import android.text.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import app.core.environment.ApiEnvironment;
import app.launcher.state.UserSession;
import analytics.FeatureToggles;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import net.wellavik.datalegacy.api.responses.chat.ChatStatusResponse;
import net.wellavik.launcher.commons.legacycode.api.models.User;

public class ChatStatusSender {

  public static ChatStatusSender instance = new ChatStatusSender();

  public static ChatStatusSender getInstance() {
    return instance;
  }

  public void sendChatStatus(Context context, String userChatId, final ChatStatusListener chatStatusListener, ChatTracker chatStatusExtra) {

    // When chat is disabled or the id is null or empty, no request is made and the listener is
    // never called.
    if (!FeatureToggles.isChatEnabled() || TextUtils.isEmpty(userChatId)) {
      return;
    }
    final ChatTracker finalChatStatusExtra = chatStatusExtra;
    final User user = UserSession.getInstance().getUser();
    // The request starts on subscribe, and onSuccess runs on the main thread.
    ChatStatusService.INSTANCE.getChatStatus(context, buildParams(context, user, userChatId)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableSingleObserver<ChatStatusResponse>() {

      @Override
      public void onError(Throwable throwable) {
        // A failed request is only printed, and the listener gets no callback.
        throwable.printStackTrace();
      }

      @Override
      public void onSuccess(ChatStatusResponse chatStatusResponse) {
        chatStatusListener.onChatStatusReceived(chatStatusResponse, finalChatStatusExtra);
      }
    });
  }

  public final Map<String, Object> buildParams(Context context, User user, String userChatId) {
    // These defaults apply only when the user type is exactly "user". Any other type, including
    // null, takes the branch below.
    String type = "user";
    String chatId = user.getUserId();

    // Users that are not logged in are identified by a generated guid instead of their id
    if (!"user".equals(user.getUserType())) {
      type = "anonymous";
      chatId = ChatGuid.INSTANCE.getGuid(context, ApiEnvironment.getWebBaseUrl());
    }

    ChatStatusService service = ChatStatusService.INSTANCE;
    Map<String, Object> queryParams = service.buildChatQuery(type, chatId, userChatId);
    return queryParams;
  }
}
