package com.jalvinex.sf.customization;

/**
 * Team row columns: title, description and parent team ID only.
 */
public interface ITeamRow {
    
    /**
     * 检索团队的标题。
     * @return 返回团队标题。
     */
    public String getTitle();
    
    /**
     * 检索团队的描述。
     * @return 返回团队描述。
     */
    public String getDescription();

    /**
     * 检索父团队的 ID。
     * @return 返回父团队的 ID。
     *
     */
    public String getParentTeamId();
    
}
