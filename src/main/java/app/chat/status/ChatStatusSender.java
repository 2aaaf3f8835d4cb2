package app.chat.status;

import android.content.Context;
import android.text.TextUtils;

import java.util.Map;

import app.core.environment.ApiEnvironment;
import app.launcher.state.UserSession;
import analytics.FeatureToggles;
import net.wellavik.datalegacy.api.responses.chat.ChatStatusResponse;
import net.wellavik.launcher.commons.legacycode.api.models.User;

public class ChatStatusSender {

  public static ChatStatusSender instance = new ChatStatusSender();

  public static ChatStatusSender getInstance() {
    return instance;
  }

  /**
   * Returns without calling the listener when chat is disabled or userChatId is null or empty.
   */
  public void sendChatStatus(Context context, String userChatId, final ChatStatusListener chatStatusListener, ChatStatusExtra chatStatusExtra) {

    if (!FeatureToggles.isChatEnabled() || TextUtils.isEmpty(userChatId)) {
      return;
    }
    // Final copy so the anonymous callback below can capture it.
    final ChatStatusExtra finalChatStatusExtra = chatStatusExtra;
    final User user = UserSession.getInstance().getUser();
    ChatStatusService.instance.getChatStatus(context, buildParams(context, user, userChatId)).t(i.b.h0.a.b()).m(i.b.z.b.a.a()).a(new i.b.e0.b<ChatStatusResponse>() {

      // Failures are only printed, and the listener is never told.
      @Override
      public void b(Throwable throwable) {
        throwable.printStackTrace();
      }

      @Override
      public void c(ChatStatusResponse chatStatusResponse) {
        chatStatusListener.onChatStatusReceived(chatStatusResponse, finalChatStatusExtra);
      }
    });
  }

  public final Map<String, Object> buildParams(Context context, User user, String userChatId) {
    String type = "user";
    // This is read before the type check, so a null user throws NullPointerException even on the
    // anonymous path.
    String chatId = user.getUserId();

    // Users that are not logged in are identified by a generated guid instead of their id
    if (!"user".equals(user.getUserType())) {
      // A null user type also lands here, because equals is called on the literal.
      type = "anonymous";
      chatId = ChatGuid.instance.getGuid(context, ApiEnvironment.getWebBaseUrl());
    }

    ChatStatusService service = ChatStatusService.instance;
    Map<String, Object> queryParams = service.buildChatQuery(type, chatId, userChatId);
    return queryParams;
  }
}
