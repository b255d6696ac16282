/*
 * Implements the bot network service by turning each call into a request whose outcome reaches the
 * caller only through the supplied callback. Favorites, the favorite list and file upload build a
 * request object, fill it from the arguments and pass it to a_2.a together with a callback object
 * that wraps the caller's callback. Chat, cancel, bot info and message history are forwarded
 * unchanged to static BotApi methods. The class holds no fields, so its methods share no state
 * between calls.
 */
package app.ai.net;

import com.bytedance.sdk.ai_common.idl.model.AiFavoriteListRequest;
import com.bytedance.sdk.ai_common.idl.model.AiFavoriteRequest;
import com.bytedance.sdk.ai_common.idl.model.CozeUploadFileRequest;
import com.alralin.sdk.ai_common.api.IAINetService;
import com.alralin.sdk.ai_common.api.model.AIUnlockModel;
import com.alralin.sdk.ai_common.api.model.bot.AIBotChatConfig;
import com.alralin.sdk.ai_common.api.model.bot.AIBotFile;
import com.alralin.sdk.ai_common.api.model.bot.AIBotInfo;
import com.alralin.sdk.ai_common.api.model.bot.BotChatDetail;
import com.alralin.sdk.ai_common.api.model.bot.BotFavoriteList;
import com.alralin.sdk.ai_common.api.model.bot.BotMessageList;
import com.alralin.sdk.ai_common.api.model.bot.BotMessageListRequest;
import com.alralin.sdk.ai_common.api.model.bot.IAIBotChatCallback;

public final class AIBotNetService implements IAINetService {

    @Override
    public final void aiBotFavorite(String botId, long state, IAINetService.IAINetCallback<Boolean> callback) {
        // The state value is copied into the request as given, with no check on its range.
        AiFavoriteRequest request = new AiFavoriteRequest();
        request.botId = botId;
        request.state = state;
        com.bytedance.sdk.pai.proguard.f.a_2.a(request, new FavoriteCallback(callback));
    }

    @Override
    public final void cancelPAIBotChat(String conversationId, String chatId, IAINetService.IAINetCallback<BotChatDetail> callback) {
        BotApi.cancelChat(conversationId, chatId, callback);
    }

    @Override
    public final void chatPAIBot(AIUnlockModel model, AIBotChatConfig config, IAIBotChatCallback callback) {
        // Streaming chat reports through IAIBotChatCallback rather than the single-result callback
        // used by the other methods.
        BotApi.streamChat(model, config, callback);
    }

    @Override
    public final void getFavoriteList(long page, long num, IAINetService.IAINetCallback<BotFavoriteList> callback) {
        AiFavoriteListRequest request = new AiFavoriteListRequest();
        request.page = page;
        request.num = num;
        // page and num go through unchecked, so zero or negative values reach the request as they
        // are.
        com.bytedance.sdk.pai.proguard.f.a_2.a(request, new FavoriteListCallback(callback));
    }

    @Override
    public final void getPAIBotInfo(String botId, IAINetService.IAINetCallback<AIBotInfo> callback) {
        BotApi.getBotOnlineInfo(botId, callback);
    }

    @Override
    public final void getPAIBotMessageList(BotMessageListRequest request, IAINetService.IAINetCallback<BotMessageList> callback) {
        BotApi.getMessageList(request, callback);
    }

    @Override
    public final void uploadBotFile(String fileData, String fileName, IAINetService.IAINetCallback<AIBotFile> callback) {
        CozeUploadFileRequest request = new CozeUploadFileRequest();
        request.fileName = fileName;
        request.fileData = fileData;
        // The file content travels as a String in fileData, so binary content has to be in text
        // form before this call.
        com.bytedance.sdk.pai.proguard.f.a_2.a(request, new UploadFileCallback(callback));
    }
}
