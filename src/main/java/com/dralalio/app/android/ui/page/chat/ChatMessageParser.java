/*
 * Turns chat text with embedded image tags into either a one-line summary or an ordered list of
 * text pieces and CYZSImage objects. Both methods find tags with the same pattern: a '<', a run of
 * the letters i, m and g, whitespace, then the shortest text up to the next '>'.
 */
package com.dralalio.app.android.ui.page.chat;

import android.text.TextUtils;

import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChatMessageParser {
    /**
     * The message must not be null, since its length is read. Example: "hi<img src=\"a\">there"
     * splits into ["hi", "there "] and gives "there"; "hi<img src=\"a\">" splits into ["hi", " "]
     * and gives "[图片]".
     */
    public static String toSummary(String message) {
        Pattern p_img = Pattern.compile("<[img]+\\s+(.*?)>");
        //如果分割之后长度为1，判断是否为图片消息:为true则赋值为[图片]
        //如果分割之后长度>1, 则取最后一段非图片文本赋值
        String[] contentStr = p_img.split(message + " ");
        // With no tag, the single piece is the message plus the space, so the lengths match and
        // the message is returned unchanged.
        if (contentStr.length == 1) {
            if (contentStr[0].length() - 1 != message.length()) {
                message = "[图片]";
            }
        } else {
            // A last piece of length 1 holds only the added space, which means the message ended
            // with a tag.
            int textLength = contentStr[contentStr.length - 1].length();
            //if为true,最后一段是图片:赋值为"[图片]"
            //else判断最后取到的文本长度为0时，赋值为"[图片]"
            if (textLength == 1) {
                message = "[图片]";
            } else {
                String content = contentStr[contentStr.length - 1];
                // Removes the added space again.
                message = content.substring(0, content.length() - 1);
            }
        }
        return message;
    }

    /**
     * 将消息解析，文字图片分别存message和CYZSImage
     *
     * @param content 消息文本
     * @return 将文字和图片消息分别存储，内容中某位置的图片顺序存放在聊天页时顺序也会一致
     */
    public static List<Object> parseMessage(String content) {
        // 存放文字和图片消息
        List<Object> messageList = new ArrayList<>();
        if (TextUtils.isEmpty(content)) {
            return messageList;
        }

        // a and b time the parse in milliseconds for the debug log.
        long a = System.currentTimeMillis();
        // 正则获取文字消息中图片标签
        Pattern pattern = Pattern.compile("<[img]+\\s+(.*?)>");
        Matcher matcher = pattern.matcher(content);
        // offset is where the text after the last handled tag begins.
        int offset = 0;
        while (matcher.find()) {
            CYZSImage imageModel = new CYZSImage();

            int imageTagBeginPosition = matcher.start();
            int imageTagEndPosition = matcher.end();
            // 将此次匹配到的图片标签前的文字存放到list
            if (imageTagBeginPosition > offset) {
                String text = content.substring(offset, imageTagBeginPosition);
                if (!TextUtils.isEmpty(text)) {
                    messageList.add(text);
                }
                LogUtil.debug("字符类型：" + text);
            }

            // 提取出此次匹配到的图片标签
            String imageTag = matcher.group();
            LogUtil.debug(imageTagBeginPosition + " , " + imageTagEndPosition + " , " + imageTag);

            // 分别用src，data-width等关键字提取得到图片完整地址，宽度和高度
            String[] keys = {"src", "data-width", "data-height"};
            // The index i picks the field that is set: 0 for link, 1 for width, 2 for height. An
            // attribute that is missing or empty leaves its field at its default. A width or
            // height that is not an integer leaves its field at its default and prints the stack
            // trace.
            for (int i = 0; i < keys.length; i++) {
                // 匹配key
                Pattern keyPattern = Pattern.compile(keys[i] + "=" + "\"([^\"]+)\"");
                Matcher valueMather = keyPattern.matcher(imageTag);

                // 匹配并取出value
                if (valueMather.find()) {
                    String value = valueMather.group(1);
                    if (!TextUtils.isEmpty(value)) {
                        switch (i) {
                            case 0:
                                imageModel.link = value;
                                break;
                            case 1:
                                try {
                                    int width = Integer.parseInt(value);
                                    imageModel.width = width;
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                                break;
                            case 2:
                                try {
                                    int height = Integer.parseInt(value);
                                    imageModel.height = height;
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                                break;
                        }
                    }
                    LogUtil.debug(keys[i] + " keyMather :" + value);
                }
            }

            // The image is added even when no src was found, so each tag yields one entry in the
            // order it appears.
            messageList.add(imageModel);

            offset = imageTagEndPosition;
        }
        // 将剩余的文字取出
        if (content.length() > offset) {
            String msg = content.substring(offset, content.length());
            messageList.add(msg);
            LogUtil.debug("字符类型：" + msg);
        }
        long b = System.currentTimeMillis();
        LogUtil.debug("耗时：" + (b - a));
        return messageList;
    }
}
