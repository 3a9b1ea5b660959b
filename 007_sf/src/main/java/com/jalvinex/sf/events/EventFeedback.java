package com.jalvinex.sf.events;

import java.util.ArrayList;
import java.util.List;

/**
 * EventFeedback 类提供了一种通用对象，其中包含所有
 * 将处理事件中发生的错误或成功消息。
 */
public class EventFeedback
{
    /** 存储成功消息。 */
    private List mSuccessMessages = new ArrayList();
    
    /** 存储错误消息 */
    private List mErrorMessages = new ArrayList();

    /**
     * 将成功消息添加到此 EventFeedback 实例。
     * @param successMessage 要添加的消息。可以是 null.
     */
    public void addSuccessMessage(String successMessage)
    {
        // Null and duplicate messages are stored as given, in insertion order.
        this.mSuccessMessages.add(successMessage);
    }

    /**
     * 将错误消息添加到此 EventFeedback 实例。
     * @param errorMessage 要添加的消息。可以是 null.
     */
    public void addErrorMessage(String errorMessage)
    {
        this.mErrorMessages.add(errorMessage);
    }

    /**
     * 检索成功消息。
     * @return 成功消息字符串数组。
     */
    public String[] getSuccessMessages()
    {
        // Each call returns a new array, so changes to it never reach the stored list; null
        // messages appear as null entries.
        return (String[])this.mSuccessMessages.toArray(new String[0]);
    }

    /**
     * 检索错误消息。
     * @return 返回错误消息的字符串数组。
     */
    public String[] getErrorMessages()
    {
        return (String[])this.mErrorMessages.toArray(new String[0]);
    }

    /**
     * 将 parameter 中包含的反馈添加到此 EventFeedback 对象。
     * @param eventFeedback 要添加到此 EventFeedback 对象的参数。
     *                      这可以是 null eventFeedback.
     */
    public void addAll(EventFeedback eventFeedback)
    {
        // A null argument is ignored; otherwise the other instance's messages are appended after
        // existing ones, keeping their order.
        if (eventFeedback != null) {
            this.mSuccessMessages.addAll(eventFeedback.mSuccessMessages);
            this.mErrorMessages.addAll(eventFeedback.mErrorMessages);
        }
    }
    
}
