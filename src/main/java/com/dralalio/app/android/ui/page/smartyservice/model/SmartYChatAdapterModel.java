package com.dralalio.app.android.ui.page.smartyservice.model;

import com.dralalio.app.android.bean.CYZSBaseListModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the assistant chat. The list holds them newest first; the adapter shows it reversed,
 * so index 0 is the bottom row. loading is set while a request is on its way.
 */
public class SmartYChatAdapterModel extends CYZSBaseListModel {

    private final List<BaseModel> list = new ArrayList<>();
    private boolean loading;

    @Override
    public List<BaseModel> findList() {
        return list;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * Adds loaded history (newest first) below the rows already held, that is above them on screen.
     */
    public void addData(MessageListModel listModel) {
        addData(listModel, true);
    }

    /**
     * Adds the messages of listModel. History goes to the end of the list (top of the screen),
     * otherwise the messages become the newest rows.
     */
    public void addData(MessageListModel listModel, boolean history) {
        List<BaseModel> models = convert(listModel, null);
        if (history) {
            list.addAll(models);
        } else {
            for (BaseModel model : models) {
                model.animate = true;
            }
            list.addAll(0, models);
        }
    }

    /**
     * Adds one row as the newest.
     */
    public void addData(BaseModel model) {
        model.animate = true;
        list.add(0, model);
    }

    public void addLoadingModel() {
        addData(new LoadingModel());
    }

    /**
     * Removes the newest loading row. Returns its index in screen order (0 = top row below the
     * header), or -1 when there was none.
     */
    public int removeLoadingModel() {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) instanceof LoadingModel) {
                int screenIndex = list.size() - 1 - i;
                list.remove(i);
                return screenIndex;
            }
        }
        return -1;
    }

    /**
     * Rows for the assistant's reply, in the list's order (newest first).
     */
    public List<BaseModel> convert(SendResModel sendResModel) {
        return convert(sendResModel, null);
    }

    /**
     * Converts messages (newest first) into rows appended to out, or to a new list when out is
     * null. A "more" row comes first (newest) when listModel.hasMore is above 0.
     */
    public List<BaseModel> convert(MessageListModel listModel, List<BaseModel> out) {
        List<BaseModel> models = out != null ? out : new ArrayList<BaseModel>();
        if (listModel == null) {
            return models;
        }
        if (listModel.hasMore > 0) {
            models.add(new MoreSuggestModel());
        }
        if (listModel.messageList != null) {
            for (Message message : listModel.messageList) {
                models.add(convert(message));
            }
        }
        return models;
    }

    private BaseModel convert(Message message) {
        switch (message.type) {
            case Message.TYPE_JUMP_SERVICE:
                return new JumpServiceModel(message);
            case Message.TYPE_RECOMMEND:
                return new RecommendModel(message);
            default:
                return new MessageModel(message);
        }
    }

    /**
     * A chat row. animate is set for rows added while the chat is open and cleared once their add
     * animation has run.
     */
    public abstract static class BaseModel {
        public boolean animate;

        /** The adapter view type of the row. */
        public abstract int getItemType();
    }

    /** Text, image and links, from the user (type 1) or from the assistant (type 2). */
    public static class MessageModel extends BaseModel {
        public Message message;

        public MessageModel(Message message) {
            this.message = message;
        }

        @Override
        public int getItemType() {
            return message.isUser() ? 1 : 2;
        }
    }

    /** Hand-over to a human service. */
    public static class JumpServiceModel extends BaseModel {
        public Message message;

        public JumpServiceModel(Message message) {
            this.message = message;
        }

        @Override
        public int getItemType() {
            return 3;
        }
    }

    /** A question with option buttons. */
    public static class OptionsModel extends BaseModel {
        public Message message;

        public OptionsModel(Message message) {
            this.message = message;
        }

        @Override
        public int getItemType() {
            return 4;
        }
    }

    /** The pull-to-refresh header row. */
    public static class RefreshModel extends BaseModel {
        @Override
        public int getItemType() {
            return 5;
        }
    }

    /** "More" row: tapping it asks for the rest of the reply. */
    public static class MoreSuggestModel extends BaseModel {
        @Override
        public int getItemType() {
            return 6;
        }
    }

    /** Dots shown while a reply is on its way. */
    public static class LoadingModel extends BaseModel {
        @Override
        public int getItemType() {
            return 7;
        }
    }

    /** Recommendation card. */
    public static class RecommendModel extends BaseModel {
        public Message message;

        public RecommendModel(Message message) {
            this.message = message;
        }

        @Override
        public int getItemType() {
            return 8;
        }
    }
}
