package com.jalvinex.sf.customization;

/**
 * 接口类提供了访问新闻帖子某些数据属性的方法。
 */
public interface INewsPostRow {
    
    /**
     * 检索项目的标题。
     * @return 返回项目标题。
     */
    public String getProjectTitle();
    
    /**
     * 从帖子中检索正文。
     * @return 返回帖子正文。
     */
    public String getBody();
     

}
